/*
 * Places a fixed, tilted laser fence: updatePosition stores the spawn counter as an angle in
 * degrees, then builds a static box turned by that angle, and render draws the fence sprite at the
 * body with the same rotation. The angle must be stored before createBody, which reads it.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class LaserFence extends BaseActor{
	
	// Height of the laser fence.
	public static final float laserFenceHeight = 2.625f;
	// Width of the laser fence.
	public static final float laserFenceWidth  = 6.0f;
	
	/**
	 * This variable is the angle of obstacle, in degrees.
	 */
	private float rotation;

	public LaserFence(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			// The sprite comes from the shared animation on every frame, so its position and
			// rotation are set right before each draw.
			keyFrame = Assets.laserFenceAnim.getKeyFrame(0);
			keyFrame.setPosition(body.getPosition().x-3.3333335f, body.getPosition().y-laserFenceHeight/2f);
			keyFrame.setRotation(rotation);
			keyFrame.draw(batch);
		}
	}
	
	private Sprite keyFrame;
	
	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		// The counter is the angle in degrees; 90, for example, stands the fence upright, and
		// createBody turns that into about 1.5708 radians.
		rotation = counter;
		createBody(x, y);
		setActive(true);
	}
	
	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.LASER_FENCE;
	}

	@Override
	public void createBody(float x, float y) {
		// The collision box is smaller than the sprite: width 5 instead of 6 and height 0.65625, a
		// quarter of 2.625.
		body = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, laserFenceWidth-1, laserFenceHeight/4f, 0.01f, 0, (short) 4, (short) 16, (short) -1, true);
		body.setUserData(this);
		// Degrees to radians.
		body.setTransform(x, y, rotation*MathUtils.degreesToRadians);
		
		
	}
}
