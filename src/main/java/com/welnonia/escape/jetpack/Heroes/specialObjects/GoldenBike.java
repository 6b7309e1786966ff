/*
 * Builds a jump-bike power-up from three bodies: a polygon chassis and two circular tyres joined
 * to it by revolute joints, all launched at 4.5 units per second. init places the chassis through
 * the base class and then moves the tyres onto the joint anchors, so the tyres must exist by the
 * time super.init returns. While MainActor.state is 8, update keeps the bounds, allows a tap to
 * jump when both tyres are low, and on any EMP hit calls pattern.onEmp and switches the actor to
 * state 1. destroy removes the tyres before the chassis.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class GoldenBike extends BaseSpecialObject {

    private float stateTime;

    public Body rearTyre = null;
    public Body frontTyre = null;
    public float bikeWidth = 3.25f;
    public float bikeHeight = 2.05f;

    /**
     * One joint definition serves both joints. Every field is set again before each createJoint
     * call.
     */
    RevoluteJointDef rjd = new RevoluteJointDef();

    /**
     * Five-point chassis outline in body-local coordinates: a flat base at minus height/2 and a
     * peak toward the rear at (-width/6, height/2.5). It relies on bikeWidth and bikeHeight being
     * declared above it, because field initialisers run in order.
     */
    private Vector2[] vertices =
            {new Vector2(bikeWidth / 2, -bikeHeight / 4),
                    new Vector2(-bikeWidth / 6, bikeHeight / 2.5f),
                    new Vector2(-bikeWidth / 2, -bikeHeight / 4),
                    new Vector2(-bikeWidth / 2, -bikeHeight / 2),
                    new Vector2(bikeWidth / 2, -bikeHeight / 2)};

    public GoldenBike(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BIKE;
    }

    @Override
    public void init(float x, float y) {
        super.init(x, y);
        // The offsets of 1.4 and -0.75 match each joint's localAnchorA, so the tyre centres start
        // on their anchors. Spawning at (10, 3) puts the tyres at (11.4, 2.25) and (8.6, 2.25).
        frontTyre.setTransform(x + 1.4f, y - 0.75f, 0);
        rearTyre.setTransform(x - 1.4f, y - 0.75f, 0);
        stateTime = 0;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createPolygon(world, BodyDef.BodyType.DynamicBody, vertices, 4.0f, (short) 16, (short) 14);
        frontTyre = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0, 0.4f, .90f, (short) 16, (short) 14, false);
        rearTyre = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0, 0.4f, .90f, (short) 16, (short) 14, false);

        rjd.bodyA = body;
        rjd.bodyB = frontTyre;
        rjd.collideConnected = false;
        // The front tyre anchor is 1.4 ahead of and 0.75 below the chassis origin; the rear one
        // mirrors it at -1.4.
        rjd.localAnchorA.set(1.4f, -0.75f);
        rjd.localAnchorB.set(0, 0);
        rjd.enableMotor = true;
        world.createJoint(rjd);

        rjd.bodyA = body;
        rjd.bodyB = rearTyre;
        rjd.collideConnected = false;
        rjd.localAnchorA.set(-1.4f, -0.75f);
        rjd.localAnchorB.set(0, 0);
        rjd.enableMotor = true;
        world.createJoint(rjd);

        // The chassis and both tyres get the same starting speed, so the joints begin without
        // relative motion.
        body.setLinearVelocity(4.5f, 0);
        frontTyre.setLinearVelocity(4.5f, 0);
        rearTyre.setLinearVelocity(4.5f, 0);
    }

    @Override
    public void destroy() {
        // The tyres are removed before super.destroy removes the chassis. In Box2D, destroying a
        // body also destroys the joints attached to it.
        if (frontTyre != null)
            world.destroyBody(frontTyre);
        if (rearTyre != null)
            world.destroyBody(rearTyre);
        frontTyre = null;
        rearTyre = null;
        super.destroy();
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 8) {
            // The bounds are centred horizontally and smaller than the chassis: about 2.17 wide
            // (3.25/1.5) and 1.64 tall (2.05/1.25).
            bounds.set(body.getPosition().x - bikeWidth / 3f, body.getPosition().y - bikeHeight / 2, bikeWidth / 1.5f, bikeHeight / 1.25f);
            // jump only while both tyres are on the ground
            if (frontTyre.getPosition().y < 1.22f && rearTyre.getPosition().y < 1.22f)
                if (Gdx.input.justTouched()) {
                    performAction();
                }
            stateTime += deltaTime;
            // One EMP hit (life 1) triggers pattern.onEmp and the switch to state 1. The base
            // update is not called, so the MAX_LIFE check does not run here.
            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(1);
            }
        }
    }

    private void performAction() {
        Constants.tempVector1.set(0, 60);
        // The impulse point sits 0.08 left of the body origin. Because the chassis is not
        // rotation-locked, the jump can also turn it as well as lift it.
        Constants.tempVector3.set(body.getPosition().x - (0.08f), body.getPosition().y);
        body.applyLinearImpulse(Constants.tempVector1, Constants.tempVector3, true);
    }

    @Override
    public void render(SpriteBatch batch) {
        // The draw order is rear wheel, then chassis, then front wheel, so the chassis covers the
        // rear wheel and the front wheel covers the chassis. Both wheels turn by GameWorld.thetha.
        batch.draw(Assets.rearWheel, rearTyre.getPosition().x - (0.80f) / 2, rearTyre.getPosition().y - (0.80f) / 2, (0.80f) / 2, (0.80f) / 2, (0.80f), (0.80f), 1, 1, GameWorld.thetha);

        Sprite sprite = Assets.goldenBike.getKeyFrame(stateTime, 0);
        sprite.setPosition(body.getPosition().x - (bikeWidth) / 2, body.getPosition().y - (bikeHeight) / 2);
        // The chassis sprite follows the physics angle, converted from the radians Box2D uses to
        // the degrees Sprite expects.
        sprite.setRotation((float) Math.toDegrees(body.getAngle()));
        sprite.draw(batch);

        batch.draw(Assets.frontWheel, frontTyre.getPosition().x - (0.75f) / 2, frontTyre.getPosition().y - (0.75f) / 2, (0.75f) / 2, (0.75f) / 2, (0.75f), (0.75f), 1, 1, GameWorld.thetha);
    }

    @Override
    public void onEMP() {
        life++;
    }
}
