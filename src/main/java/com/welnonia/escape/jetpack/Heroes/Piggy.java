/*
 * Controls the flying pig: a dynamic box that moves right at a speed chosen from its x position
 * and rises while the screen is held. update acts only while MainActor.state is 0 or 6; in 6 it
 * stops steering and lets the pig slow, drop and bounce. render picks a run, fly or death frame
 * from state, MainActor.state and the shared static deathType, which createBody resets to normal.
 */
package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class Piggy extends BaseHero {
	public int state;
	public static final int VELOCITY_BUFFER=150;
	public static final int PIG_RUN = 0;
	public static final int PIG_JUMP = 1;
	public static final float pigWidth=2.25f;
	public static final float  pigHeight=1.5f;
	private float PIGGY_VELOCITY_X=3.5f;
	public enum Death_Type{normal,electric};
	/**
	 * Static, so one value is shared by every Piggy instance and read by render.
	 */
	public static Death_Type deathType;
	public Piggy(World world, GameWorld gameWorld) {
		super(world, gameWorld);
		bounds=new Rectangle();
	}

	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.PIGGY;
	}

	@Override
	protected void createBody() {
		state = PIG_JUMP;
		deathType=Death_Type.normal;
		// The body is built only when none exists; BaseHero.destroy nulls it, so a later init
		// makes a new one.
		if (body==null)	{
			body = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.DynamicBody, 1.8f, 1.5f, 0.4f, "data/piggy", "piggyrun", (short) 16, (short) 14, (short) 8, false);
		}

		body.setLinearVelocity(PIGGY_VELOCITY_X, 0);
		body.setFixedRotation(true);
		// Zero restitution and friction let the pig slide along the ground at a steady speed
		// without bouncing.
		for(int i=0;i<body.getFixtureList().size;i++){
			body.getFixtureList().get(i).setRestitution(0.0f);
			body.getFixtureList().get(i).setFriction(0.0f);
		}
	}

	@Override
	public void update(float deltaTime) {
		if (MainActor.state == 0|| MainActor.state == 6) {
			bounds.set(body.getPosition().x - 0.9f, body.getPosition().y - 0.5f, 1.8f, 1);
			// Below a y of 1.74 the pig counts as on the ground.
			if (body.getPosition().y < 1.74)
				state = PIG_RUN;
			else
				state = PIG_JUMP;
			if(MainActor.state == 6) {
				// slow the pig down and let it bounce after the game is over
				if (body.getLinearVelocity().x>0)
				{
					body.applyForceToCenter(-0.3f,0, true);
				}

				else if(body.getPosition().y>1.73)
				{
					body.applyForceToCenter(0,-0.1f, true);

				}
				// Bouncy, grippy fixtures make the falling pig hop and then come to rest, and the
				// early return skips the speed and touch control below.
				for(int i=0;i<body.getFixtureList().size;i++){
					body.getFixtureList().get(i).setRestitution(0.5f);
					body.getFixtureList().get(i).setFriction(0.8f);
				}
				return;
			}

			// The target speed grows by 0.5 per 150 units of x, so x = 200 gives 4.0. At exactly a
			// boundary such as 150, or past 900, no branch matches and the last value stays.
			if(body.getPosition().x<150)//0to150m
			{
				PIGGY_VELOCITY_X=3.5f;
			}else if(body.getPosition().x>150&&body.getPosition().x<300)//150to300
			{
				PIGGY_VELOCITY_X=4.0f;
			}else if(body.getPosition().x>300&&body.getPosition().x<450)//300to450
			{
				PIGGY_VELOCITY_X=4.5f;
			}else if(body.getPosition().x>450&&body.getPosition().x<600)//450to600
			{
				PIGGY_VELOCITY_X=5.0f;
			}
			else if(body.getPosition().x>600&&body.getPosition().x<750)//600to750
			{
				PIGGY_VELOCITY_X=5.5f;
			}
			else if(body.getPosition().x>750&&body.getPosition().x<900)//750to900
			{
				PIGGY_VELOCITY_X=5.5f;
			}
			// The speed is topped up only when it drops below target / 1.1: with a target of 4.0
			// the limit is about 3.64, so 3.5 snaps back to 4.0 while 3.8 is left alone. Vertical
			// speed is kept.
			if (body.getLinearVelocity().x <PIGGY_VELOCITY_X/1.1f)
				body.setLinearVelocity(PIGGY_VELOCITY_X, body.getLinearVelocity().y);
			// Either of the first two pointers counts as holding; with neither held, a steady
			// force of 2 pulls the pig down.
			if (!Gdx.input.isTouched(0)&&!Gdx.input.isTouched(1)) {
				Constants.tempVector1.set(0, -2);
				body.applyForceToCenter(Constants.tempVector1, true);
			} else
			{
				// While the pig is already rising faster than 0.3 the lift is a gentle 5;
				// otherwise it is 20, to start the climb.
				if(body.getLinearVelocity().y>0.3f)
					Constants.tempVector1.set(0, 5);
				else
					Constants.tempVector1.set(0, 20);
				body.applyForceToCenter(Constants.tempVector1, true);
			}
		}


	}
	public void render(SpriteBatch batch) {
		switch (state) {
			case PIG_JUMP:
				// Any MainActor.state other than 0 draws the death frame, which is larger than the
				// live sprite at 3.05 by 1.7.
				if (MainActor.state == 0
				) {
					// While rising the pig shows the fly frame; falling or level in the air reuses
					// the first run frame.
					if(body.getLinearVelocity().y>0)
						batch.draw(Assets.pigFly.getKeyFrame(0), body.getPosition().x - (pigWidth / 2),
								body.getPosition().y - (pigHeight / 2), pigWidth, pigHeight);
					else
						batch.draw(Assets.pigRun.getKeyFrame(0, 0.0f), body.getPosition().x - (pigWidth / 2),
								body.getPosition().y - (pigHeight / 2), pigWidth, pigHeight);

				}
				else
				{
					if(deathType==Death_Type.normal)
						batch.draw(Assets.pigDead.getKeyFrame(1), body.getPosition().x - (3.05f / 2), body.getPosition().y - (1.7f / 2),3.05f, 1.7f);
					else
						batch.draw(Assets.pigElectricDeath.getKeyFrame(1), body.getPosition().x - (3.05f / 2), body.getPosition().y - (1.7f / 2),3.05f, 1.7f);
				}
				break;
			case PIG_RUN:
				if (MainActor.state == 0
				) {
					batch.draw(Assets.pigRun.getKeyFrame(0), body.getPosition().x - (pigWidth / 2),
							body.getPosition().y - (pigHeight / 2), pigWidth, pigHeight);
				}
				else
				{
					if(deathType==Death_Type.normal)
						batch.draw(Assets.pigDead.getKeyFrame(1), body.getPosition().x - (3.05f / 2), body.getPosition().y - (1.7f / 2),3.05f, 1.7f);
					else
						batch.draw(Assets.pigElectricDeath.getKeyFrame(1), body.getPosition().x - (3.05f / 2), body.getPosition().y - (1.7f / 2),3.05f, 1.7f);
				}
				break;
		}

	}
}
