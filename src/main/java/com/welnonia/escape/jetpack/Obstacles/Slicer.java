/*
 * A fixed circular blade: createBody places a static circle at the spawn point and render draws
 * the blade centred on it, turned by the shared GameWorld.thetha so every slicer spins in step.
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

public class Slicer extends BaseActor{

	public Slicer(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			// The angle is negated, so the blade turns against the direction thetha grows; the
			// origin at half the size rotates it about its centre.
			batch.draw(Assets.slicer, body.getPosition().x-0.9375f, body.getPosition().y-0.8875f, 0.9375f, 0.8875f, 1.875f, 1.775f, 1.0f, 1.0f, -GameWorld.thetha );
		}
	}

	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		createBody(x, y);
		setActive(true);
	}

	@Override
	public void destroyBody() {
		// Removal is left wholly to the base class.
		super.destroyBody();
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.SLICER;
	}

	@Override
	public void createBody(float x, float y) {
		body = Box2dUtils.createCircle(world, BodyDef.BodyType.StaticBody, 0, 0.8f, 0.1f, (short) 4, (short) 16, true);
		body.setUserData(this);
		body.setTransform(x, y, 0);
	}
}
