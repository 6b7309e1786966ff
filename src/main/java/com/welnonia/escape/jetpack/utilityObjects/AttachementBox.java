/*
 * A pickup box placed in the physics world as a static body. updatePosition builds a new body at
 * the given point, activates the box and resets the shared flags, and render draws a glow under
 * the box sprite, both centred on the body. type and collision are static, so every instance
 * shares one value of each.
 */
package com.welnonia.escape.jetpack.utilityObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class AttachementBox extends BaseActor {
	public static int type;
	public static boolean collision;
	/**
	 * Box size in world units; createBody uses it for the body, and render offsets the sprite by
	 * half of each value to centre it.
	 */
	public float boxWidth = 1.975f, boxHeight = 1.900f;

	public AttachementBox(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	public void init() {
		collision = false;
		type = 1;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			// The glow is drawn first so the box covers its centre; the offsets 4.1 and 3.8 are
			// close to half of its 8.15 by 7.475 size.
			batch.draw(Assets.attachmentboxGlow.getKeyFrame(0), body
					.getPosition().x - 4.1f, body.getPosition().y - 3.800f,
					8.150f, 7.475f);
			batch.draw(Assets.attachmentBox, body.getPosition().x - boxWidth / 2,
					body.getPosition().y - boxHeight / 2, boxWidth, boxHeight);
		}
	}

	@Override
	public void updatePosition(int i, int index, float x, float y) {
		createBody(x, y);
		setActive(true);
		type = i;
		collision = false;
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.ATTACHMENT_BOX;
	}

	@Override
	public void createBody(float x, float y) {
		body = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, boxWidth,
				boxHeight, 0.01f, 0.0F, (short) 4,
				(short) 16,
				(short) 8,
				true);
		body.setUserData(this);
		body.setTransform(x, y, 0f);
	}
}
