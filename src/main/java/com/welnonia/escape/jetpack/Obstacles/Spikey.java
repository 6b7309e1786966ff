/*
 * A spike block fixed to the ceiling or the floor: the spawn counter picks the side, createBody
 * builds a static body whose shape is loaded by name from Assets.fileHandle, and render flips the
 * sprite for the floor case.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class Spikey extends BaseActor{

	public Spikey(World world, GameWorld gameWorld) {
		super(world, gameWorld);
	}

	@Override
	public void render(SpriteBatch batch) {
		if (isActive) {
			// Type 0 hangs at y 9.9 and is drawn as is; any other type is drawn turned 180 degrees
			// about its centre.
			if (type==0) {
				batch.draw(Assets.spikey, body.getPosition().x-1.161f, body.getPosition().y-1.425f , 2.325f, 2.85f);
			}else{
				batch.draw(Assets.spikey, body.getPosition().x-1.161f, body.getPosition().y-1.425f ,1.161f, 1.425f , 2.325f, 2.85f, 1.0f, 1.0f, 180  );
			}
		}
	}

	@Override
	public Generator.GeneratorEnum getType() {
		return Generator.GeneratorEnum.SPIKEY;
	}
	
	private int type = 1;
	private float rotation; 

	@Override
	public void updatePosition(int totalNumber, int counter, float x, float y) {
		// Only counters 0 and 1 set a height and create a body.
		type = counter;
		if (type==0) {
			rotation = 0;
			createBody(x, 9.9f);	
		}
		else if (type==1) {
			// PI radians turns the body's shape upside down, matching the 180 degree flip in
			// render.
			rotation = MathUtils.PI;
			createBody(x, 1.5f);
		}
		setActive(true);
	}
	
	@Override
	public void createBody(float x, float y) {
			body = Box2dUtils.createPhysicsFiltered(world, BodyDef.BodyType.StaticBody, 2.325f, 0.1f, Assets.fileHandle, "spikey", (short) 4, (short) 16, true);
			body.setUserData(this);
			body.setTransform(x, y, rotation);	
		}
	}
