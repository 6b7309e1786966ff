/*
 * A bomb that appears ahead of the tracked hero and reacts to how far behind it the hero is:
 * update picks one of three states each step, render draws the matching texture or blast, and
 * updatePosition resets that state for a new spawn.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class ScifiBomb extends BaseActor implements QueryCallback{
	
	private boolean canBlast;
	/* isActivated variable is used for checking the condition when the Bomb is flying toward the player, we use this value as a marker for texture changing.*/
	private boolean isActivated;
	public ScifiBomb(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}
	
	@Override
	public boolean reportFixture(Fixture fixture) {
		if (fixture.getBody().getUserData()!=null) {
			if (MainActor.state == 0 && fixture.getBody().getUserData().equals("pigBody")) {
				destroyBody();
				MainActor.state=6;
			}
		}
		else{
			destroyBody();
			gameWorld.level.pattern.onEmp();
		}
			return false;
	}

	boolean canPlaySound;
	
	@Override
	public void update(float delta) {
		super.update(delta);
		if (isActive) {
			world.QueryAABB(gameWorld.queryCallback, body.getPosition().x-1, body.getPosition().y-1, body.getPosition().x + 1, body.getPosition().y + 1);
			// With the bomb at x 50, a hero at 45 is 2 to 10 units behind it, which shows the
			// activated texture and arms the sound.
			if (MainActor.bodyToTrack.body.getPosition().x>body.getPosition().x -10 && MainActor.bodyToTrack.body.getPosition().x< body.getPosition().x -2) {
				isActivated = true;
				canPlaySound = true;
			}
			else if ((body.getPosition().x-2)<MainActor.bodyToTrack.body.getPosition().x) {
				if (canPlaySound) {
					canPlaySound = false;
					Sounds.playSound(Sounds.blast);	
				}
				canBlast =true;
				isActivated = false;
			}
			else {
				isActivated = false;
				canBlast = false;
			}
		}
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			if (isActivated) {
				// Drawn around its centre, with the body's angle converted from radians to
				// degrees.
				batch.draw(Assets.scifibombActivated, body.getPosition().x-0.725f, body.getPosition().y-1.025f, 0.725f, 1.025f , 1.45f, 2.05f, 1.0f, 1.0f, (float) Math.toDegrees(body.getAngle()));
			}
			else if (canBlast) { 
				// The blast is a 14 by 12 image centred on the body.
				batch.draw(Assets.blastEffect.getKeyFrame(1), body.getPosition().x-7, body.getPosition().y-6, 7 , 6 , 14, 12, 1.0f, 1.0f, 0 );	
			}
			else{
				batch.draw(Assets.scifiBomb, body.getPosition().x-0.725f, body.getPosition().y-1.025f, 0.725f, 1.025f , 1.45f, 2.05f, 1.0f, 1.0f, (float) Math.toDegrees(body.getAngle()));	
			}
		}
	}

	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		// The given x and y are ignored; the bomb appears 20 units ahead of the tracked body at
		// height 8.
		createBody(MainActor.bodyToTrack.body.getPosition().x + 20, 8);
		setActive(true);
		isActivated = false;
		canBlast = false;
		// The blast animation clock lives on the shared asset, so each spawn restarts it.
		Assets.blastEffect.stateTime1 = 0;
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.SCIFIBOMB;
	}

	@Override
	public void createBody(float x, float y) {
		body = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0.4f, 0.5f, 0.5f, (short) 2, (short) 8, false);
		body.setUserData(this);
		body.setTransform(x, y, 0);
		// The small push wakes the body, and the angular velocity of 0.4 radians per second gives
		// the spin that render shows.
		body.applyForceToCenter(1, 1, true);
		body.setAngularVelocity(0.4f);
		canPlaySound = false;
	}

}
