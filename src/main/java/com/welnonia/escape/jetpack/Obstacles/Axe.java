/*
 * Builds a swinging axe: a dynamic box hung from a small static holder by a revolute joint and
 * given a sideways push so it swings as a pendulum. updatePosition creates both bodies at the
 * spawn point and activates the actor. render draws the sprite at the body's angle, and
 * destroyBody also removes the holder.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class Axe extends BaseActor {
    private Body holder = null;
    public Axe(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }
    @Override
    public void render(SpriteBatch batch) {
        if (isActive) {
            // Drawing at x minus 0.975 with origin 0.975 puts the rotation point at the body's x,
            // and drawing at y minus 1.375 with origin 1.71875 puts it 0.34375 above the body's
            // center.
            batch.draw(Assets.axe, body.getPosition().x - 0.975f, body.getPosition().y - 1.375f,
                    0.975f, 1.71875f, 1.95f, 2.75f,
                    1, 1, (float) Math.toDegrees(body.getAngle()));
        }
    }
    @Override
    public void updatePosition(int count, int sign, float posX, float posY){
        createBody(posX,posY);
        setActive(true);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.AXE;
    }

    @Override
    public void destroyBody() {
        super.destroyBody();
        // The null check keeps a second call, or a call before createBody, from destroying the
        // holder twice.
        if(holder!=null) {
            world.destroyBody(holder);
            holder=null;
        }
    }

    @Override
    public void createBody(float x, float y) {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody,1.2f,2.75f,0.01f,0.0f
                ,(short) 4,(short) 16,(short) -1,true);
        body.setTransform(x,y,0.0f);
        body.setUserData(this);
        body.setLinearVelocity(0.7f,0.0f);

        // static pivot the axe swings around
        holder = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody,0.5f,0.5f,0.01f,0.0f,
                (short) 2,(short) 0,(short) -1,true);
        holder.setTransform(x,y,0.0f);
        holder.setUserData(this);

        RevoluteJointDef rDef = new RevoluteJointDef();
        rDef.bodyA = holder;
        rDef.bodyB = body;
        rDef.collideConnected = false;
        rDef.localAnchorA.set(0,0);
        // Matching the axe's point 1.3 above its center to the holder's center makes the joint
        // pull the axe to hang below the pivot; the 0.7 initial x speed sets it swinging.
        rDef.localAnchorB.set(0,1.3f);

        world.createJoint(rDef);
    }
}
