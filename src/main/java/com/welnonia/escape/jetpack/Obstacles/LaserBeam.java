package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Heroes.Piggy;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

/**
 * Horizontal beam that stays 7 units ahead of the tracked body at a fixed height. The sprite shows
 * from 1.5 s, the beam kills only between 2.5 s and 3.6 s, and the body is removed after 4 s.
 */
public class LaserBeam extends BaseActor{
	
	private float time;
	// This value is used to control the time of laser explosion.
	private static final float TOTAL_TIME=4;
	// These two constants bound the time window in which the laser beam can hit the player.
	private static final float COLLISION_START_TIME = 2.5f;
	private static final float COLLISION_END_TIME = 3.6f;
	
	// This spacing variable is used for demonstrating laser explosion.
	private float leftField=0, rightField=0;
	private float yPos;
	
	public static final float LASER_HEIGHT = 0.5f;
	public static final int LASER_WIDTH =16;
	
	// Kills the piggy when it lies inside the queried laser area.
	private final static QueryCallback queryCallback = new QueryCallback() {
		
		@Override
		public boolean reportFixture(Fixture fixture) {
			
			if (fixture.getBody().getUserData() instanceof CollisionInfo) {
				CollisionInfo collisionInfo = (CollisionInfo)fixture.getBody().getUserData();
				if (collisionInfo.getType()==Generator.GeneratorEnum.PIGGY) {
					MainActor.state=6;
					// After collision, piggy is electrocuted.
					Piggy.deathType=Piggy.Death_Type.electric;
				}
			}
			
			// Returning true goes on through every fixture in the area, so the piggy is found
			// after the beam's own fixture.
			return true;
		}
	};
	
	@Override
	public void onEMP() {
		time = 0;
		leftField = 0;
		rightField = 0;
		isActive = false;
		super.onEMP();
	}

	public void showShapeRenderer(ShapeRenderer shapeRenderer) {
		// The outline is 0.25 tall, half of LASER_HEIGHT, and matches the area queried in update.
		if (time>3) {
			shapeRenderer.rect(body.getPosition().x-LASER_WIDTH/2, body.getPosition().y-0.25f/2f, LASER_WIDTH, 0.25f);	
		}
	};
	
	
	public LaserBeam(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void update(float delta) {
		if (isActive) {
			// x is set again every frame, so the beam scrolls with the player while y stays at
			// yPos.
			body.setTransform(MainActor.bodyToTrack.body.getPosition().x + 7, yPos, 0);
			time = time+delta;
			if (time< COLLISION_END_TIME) {
				// This codes are about the offset of the effect for laser field.
				// In the other words how much distance the flames of the laser is going to wrap around each others.
				if (leftField<8.7f) {
					// The flames close in by 1 unit per frame, not per second. From 0 they reach 9
					// after nine frames and are clamped to 8.7 on the next frame.
					leftField=leftField+1;
				} else {
					leftField=8.7f;
				}

				if (rightField<8.7f) {
					rightField=rightField+1;
				} else {
					rightField=8.7f;
				}
			}
			else{

				if (leftField>1.7f) {
					// After 3.6 s they open at 20 units per second and stop once at or below 1.7,
					// so they can end slightly under 1.7.
					leftField= leftField- 20*delta;	
				}

				if (rightField>1.7f) {
					rightField= rightField- 20*delta;	
				}
			}
			// After the attack finishes the laser is removed.
			if (time>TOTAL_TIME) {
				destroyBody();
			}	
			else if (time>COLLISION_START_TIME && time<COLLISION_END_TIME) {
				// The queried box is 16 wide and 0.25 tall, thinner than the 0.5 physics body.
				world.QueryAABB(queryCallback, body.getPosition().x-LASER_WIDTH/2, body.getPosition().y-0.25f/2f, body.getPosition().x+LASER_WIDTH/2, body.getPosition().y+0.25f/2f);
			}
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			if (time> 1.5f && time< COLLISION_END_TIME) {
				// The sprite is 3 × LASER_HEIGHT = 1.5 tall, centred on the body, and its
				// animation starts at 1.5 s.
				batch.draw(Assets.laserBeam.getKeyFrame(1, time-1.5f), body.getPosition().x-LASER_WIDTH/2, body.getPosition().y - LASER_HEIGHT-LASER_HEIGHT/2f, LASER_WIDTH, LASER_HEIGHT*3);
			}
			// These draw functions are for laser flame effect.  
			batch.draw(Assets.laserField.getKeyFrame(1, time), body.getPosition().x-leftField, body.getPosition().y-1.1f, 2.1f, 2.5f);
			// The negative width mirrors the right flame.
			batch.draw(Assets.laserField.getKeyFrame(1, time), body.getPosition().x+rightField, body.getPosition().y-1.1f, -2.1f, 2.5f);	
		}
		
	}
	
	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		// Timers and flames are reset so a reused beam starts its sequence from zero.
		time = 0;
		leftField = 0;
		rightField = 0;
		yPos = 3;
		// Three beams use heights 7, 9 and 11, and two beams use 1.5 and 10. A single beam gets a
		// random integer height from 6 to 9. Any other counter keeps the default of 3.
		if (totalNumber==3) {
			switch (counter) {
			case 0:
				yPos = 7;
				break;
			
			case 1:
				yPos = 9;
				break;
				
			case 2:
				yPos = 11;
				break;
						
		

			default:break;
			}
		}
		else if(totalNumber==2) {
			switch (counter) {
			case 0:
				yPos = 1.5f;
				break;
			case 1:
				yPos = 10;
				break;
			}
		}
		else{
			switch (counter) {
			case 0:
				yPos = Pattern.rand.nextInt(4)+6;
				break;
			}
		}
		createBody(x, yPos);
		setActive(true);
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.LASER_BEAM;
	}

	@Override
	public void createBody(float x, float y) {
		// A gravity scale of 0 keeps the dynamic body from falling between the per-frame
		// transforms.
		body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, LASER_WIDTH, LASER_HEIGHT, 0.01f, 0, (short) 2, (short) 0, (short) -1, true);
		body.setUserData(this);
		body.setGravityScale(0);
		body.setTransform(x, y, 0);
	}
	
}
