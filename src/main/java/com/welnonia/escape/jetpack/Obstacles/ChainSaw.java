/*
 * Builds a chainsaw that hangs from a static holder by a chain of nine rope segments, with each
 * pair of neighbours joined by a limited revolute joint and the saw body at the bottom. The rope
 * segments carry ropeCollision as user data, so contacts with them report ROPE. An EMP hit on the
 * rope calls destroyJoint, which nudges the saw sideways. createBody must run before the actor is
 * active, since render reads every rope entry, and destroyBody removes the holder, the rope and
 * the saw.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class ChainSaw extends BaseActor {
    public static final float chainsaw_Width = 1.225f;
    public static final float chainsaw_Height = 3.625f;
    public Body[] rope = new Body[9];

    private final CollisionInfo ropeCollision = new CollisionInfo(){
        @Override
        public void onEMP() {
            ChainSaw.this.destroyJoint();
        }

        @Override
        public Generator.GeneratorEnum getType() {
            return Generator.GeneratorEnum.ROPE;
        }
    };

    /**
     * This one joint definition is reused for every joint, and makeRevoluteJoint sets each field
     * it relies on before every createJoint call.
     */
    public RevoluteJointDef rDef = new RevoluteJointDef();

    public Body holder = null;

    public ChainSaw(World world,GameWorld gameWorld){
        super(world,gameWorld);
        for (int i=0; i<9; i++) {
            rope[i] = null;
        }
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (isActive) {
            spriteBatch.draw(Assets.chainsawAnim.getKeyFrame(0), body.getPosition().x - chainsaw_Width / 2,
                    body.getPosition().y - chainsaw_Height / 2, chainsaw_Width / 2, chainsaw_Height / 2,
                    chainsaw_Width, chainsaw_Height, 1, 1, (float) Math.toDegrees(body.getAngle()));

            // Rope entries are read without null checks, so all of them must exist whenever
            // isActive is true; updatePosition creates them before calling setActive(true).
            for (int i=0; i<9; i++) {
                spriteBatch.draw(Assets.chainsawRope, rope[i].getPosition().x - 0.175f/2, rope[i].getPosition().y - 0.3f / 2,
                        0.175f/2, 0.3f / 2, 0.175f, 0.3f,
                        1, 1, (float) Math.toDegrees(body.getAngle()));

            }

        }
    }


    @Override
    public void updatePosition(int count, int sign, float posX, float posY) {
        createBody(posX,posY);
        setActive(true);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.CHAINSAW;
    }

    @Override
    public void destroyBody() {
        // The holder and rope bodies are destroyed and nulled before the base teardown, so a
        // repeat call skips them.
        if (holder != null) {
            world.destroyBody(holder);
            holder = null;
        }


        for (int i = 0; i < 9; i++) {
            if (rope[i] != null) {
                world.destroyBody(rope[i]);
                rope[i] = null;
            }
        }
        super.destroyBody();

    }

    @Override
    public void createBody(float x, float y) {
        holder = Box2dUtils.createBox(world, BodyDef.BodyType.StaticBody,0.1f,0.1f,0.1f,0.0f,
                (short) 4,(short) 16,(short) -1,true);



        // chain of rope segments linked by revolute joints
        for (int i = 0; i < 9; i++) {
            rope[i] = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody,0.175f,0.3f,0.1f,0.0f,
                    (short) 4,(short) 16,(short) -1,true);
            // Segment 0 sits 1.8125 above the saw's center, and each next segment sits 0.15
            // higher.
            rope[i].setTransform(x, 1.8125f + y + i * 0.15f, 0.0f);
            rope[i].setUserData(ropeCollision);
        }
        for (int i = 0; i < 8; i++) {
            makeRevoluteJoint(rope[i], rope[i + 1], 0.075f, -0.075f);
        }

        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody,0.6125f,chainsaw_Height/1.1f,0.1f,1.0f,
                (short) 2,(short) 24,(short) 2,true);
        body.setTransform(x, y, 0.0f);
        makeRevoluteJoint(rope[0], body, -0.075f, 1.6125f);

        holder.setTransform(x, y, 0.0f);
        // The holder's anchor at 3.0875 above its center meets the top of segment 8, which is
        // centred at y + 3.0125 and has an upper anchor of 0.075.
        makeRevoluteJoint(rope[8], holder, 0.075f, 3.0875f);
        body.setUserData(this);
    }

    private void makeRevoluteJoint(Body bodyA, Body bodyB, float anchorA,float anchorB){
        rDef.bodyA = bodyA;
        rDef.bodyB = bodyB;
        rDef.collideConnected = false;
        rDef.enableLimit = true;
        // Box2D reads these limits in radians.
        rDef.lowerAngle = (-5);
        rDef.upperAngle = (5);
        rDef.enableMotor = true;

        rDef.localAnchorA.set(0,anchorA);
        rDef.localAnchorB.set(0,anchorB);
        world.createJoint(rDef);
    }

    public void destroyJoint() {
        // Applies a force of 0.2 along x at a point 2 below the saw's center; no joint is removed
        // here.
        body.applyForce(0.2f, 0, body.getPosition().x, body.getPosition().y - 2.0f, true);
    }
}
