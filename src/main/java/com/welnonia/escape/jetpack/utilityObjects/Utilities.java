/*
 * A collectable that grants one of three utility effects. updatePosition picks the effect from
 * index, creates a static body and activates the object; render draws a spinning glow with the
 * matching icon centred on the body. onEMP only raises canDelete; the next update then destroys
 * the body and switches the player actor into the state for that effect, so the body is not
 * removed inside the onEMP call itself.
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

public class Utilities extends BaseActor {
	private int type;
	public static final int FART = 0;
	public static final int TELEPORTATION = 1;
	public static final int BUCKET = 2;

	/**
	 * Set by onEMP and consumed once in update, which defers the body removal to the update step.
	 */
	private boolean canDelete;

	public Utilities(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			float x = body.getPosition().x, y = body.getPosition().y;
			Assets.boostGlow.setPosition(x - Assets.boostGlow.getWidth() / 2,
					y - Assets.boostGlow.getHeight() / 2);
			// Rotates the shared glow sprite by 5 degrees per render call, so the spin speed
			// follows the frame rate and affects every user of Assets.boostGlow.
			Assets.boostGlow.rotate(5);
			Assets.boostGlow.draw(batch);
			switch (type) {
			case FART:
				Assets.fartBoostIcon.setPosition(
						x - Assets.fartBoostIcon.getWidth() / 2,
						y - Assets.fartBoostIcon.getHeight() / 2);
				Assets.fartBoostIcon.draw(batch);
				break;
			case TELEPORTATION:
				Assets.teleportIcon
						.setPosition(x - Assets.teleportIcon.getWidth() / 2, y
								- Assets.teleportIcon.getHeight() / 2);
				Assets.teleportIcon.draw(batch);
				break;
			case BUCKET:
				Assets.goldenBucketIcon.setPosition(
						x - Assets.goldenBucketIcon.getWidth() / 2,
						y - Assets.goldenBucketIcon.getHeight() / 2);
				Assets.goldenBucketIcon.draw(batch);
				break;
			}
		}
	}

	@Override
	public void updatePosition(int i, int index, float x, float y) {
		type = index;
		// Indexes above 2 fall back to FART; for example, index 4 gives type 0. Negative indexes
		// are kept as they are and then match no case in render or update.
		if (index > 2)
			type = FART;
		createBody(x, y);
		setActive(true);
		canDelete = false;
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.UTILITY_BOX;
	}

	@Override
	public void createBody(float x, float y) {
		body = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody, 1.5f, 1.5f,
				0.01f, 0.0F, (short) 4,
				(short) 16,
				(short) 8,
				true);
		body.setUserData(this);
		body.setTransform(x, y, 0f);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (canDelete) {
			// Reset before acting, so one pickup triggers the body removal and the state change
			// only once.
			canDelete = false;
			destroyBody();
			// switch the player into the state of the picked-up utility
			switch (type) {
			case FART:
				gameWorld.actor.changeStateTo(10);
				break;
			case TELEPORTATION:
				gameWorld.actor.changeStateTo(9);
				break;
			case BUCKET:
				gameWorld.actor.changeStateTo(12);
				break;
			}
		}
	}

	@Override
	public void onEMP() {
		// Further calls before the next update have no extra effect, since the flag is already
		// raised.
		if (!canDelete)
			canDelete = true;
	}
}
