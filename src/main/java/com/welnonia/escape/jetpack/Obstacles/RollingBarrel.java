/*
 * Spawns a barrel that drifts left at a steady speed and animates as it goes: createBody gives a
 * weightless dynamic box a velocity of -1 along x, update advances the animation clock after the
 * base update, and render draws the frame for that clock centred on the body.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class RollingBarrel extends BaseActor {
	
	public static final float barrelHeight = 2.575f;
	public static final float barrelWidth = 1.8f;
	private float stateTime;
	
	public RollingBarrel(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// This clock drives the rolling animation and restarts from 0 on each spawn.
		stateTime = stateTime+delta;
		
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			// 1.287 is about half of the 2.575 height, so the sprite is centred vertically on the
			// body.
			batch.draw(Assets.rollingBarrel.getKeyFrame(0, stateTime), body.getPosition().x-barrelWidth/2f, body.getPosition().y-1.287f, barrelWidth,barrelHeight);
		}
		
	}

	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		createBody(x, y);
		setActive(true);
		stateTime = 0;
	}


	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.BARREL;
	}

	@Override
	public void createBody(float x, float y) {
		body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, barrelWidth, barrelHeight, 0.1f, 0, (short) 4, (short) 16, (short) -1, true);
		// With gravity scale 0 the barrel keeps this velocity, moving one unit left per second.
		body.setLinearVelocity(-1, 0);
		body.setGravityScale(0);
		body.setUserData(this);
		body.setTransform(x, y, 0);
		
	}
}
