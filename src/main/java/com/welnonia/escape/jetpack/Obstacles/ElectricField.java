/*
 * Places a static electric-field bar whose angle in degrees comes from the sign argument of
 * updatePosition. The same stored rotation turns both the physics body, after conversion to
 * radians, and the sprite.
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

public class ElectricField extends  BaseActor {
    public static final float electricFieldHeight = 2f;
    public static final float electricFieldWidth = 5f;

    private float rotation;

    public ElectricField(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }


    @Override
    public void render(SpriteBatch spriteBatch) {
        if (isActive) {
            // Offsetting the draw position by half the width and height and using those halves as
            // the origin rotates the sprite about the body's position.
            spriteBatch.draw(Assets.electricFieldAnim.getKeyFrame(0), body.getPosition().x - ElectricField.electricFieldWidth / 2,
                    body.getPosition().y - ElectricField.electricFieldHeight / 2, electricFieldWidth / 2, ElectricField.electricFieldHeight / 2.0f,
                    ElectricField.electricFieldWidth, ElectricField.electricFieldHeight, 1, 1,(rotation));
        }
    }

    @Override
    public void updatePosition(int count, int sign, float posX, float posY) {
        // The rotation must be stored before createBody, which reads it to set the body's angle;
        // for example, sign 45 tilts both the body and the sprite by 45 degrees.
        rotation = sign;
        createBody(posX,posY);
        setActive(true);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.ELECTRIC_FEILD;
    }


    @Override
    public void createBody(float x, float y) {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody,electricFieldWidth/1.5f,0.5f,0.01f,0.0f,
                (short) 4,(short) 16,(short) -1,true);
        body.setUserData(this);
        body.setTransform(x, y,((rotation)*MathUtils.degreesToRadians));
    }

}
