/*
 * Controls a flapping-bird power-up, active while MainActor.state is 11. createBody spawns a
 * rotation-locked box moving right at 5.5. update keeps the bounds, freezes the wing animation
 * while the bird is low and advances it while airborne, and turns taps into lifts whose strength
 * depends on height and vertical speed. On any EMP hit it calls pattern.onEmp and moves the actor
 * to state 4. render picks beak and spark sprites using the same 1.8 height test and velocity sign
 * as the input handling.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class GoldenBird extends BaseSpecialObject {

    /**
     * Wing animation clock. It holds at zero while the bird is below 1.8.
     */
    private float stateTime;

    public GoldenBird(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BIRD;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.1136363f, 1.5666666f,  0.2f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        stateTime = 0;
        body.setLinearVelocity(5.5f, 0);
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 11) {
            bounds.set(body.getPosition().x - 1.7125f, body.getPosition().y - 1.175f, 3.425f, 2.35f);
            // Below 1.8 the bird counts as grounded, and the wing clock stays at zero.
            if (body.getPosition().y < 1.8f)
                stateTime = 0;
            else
                stateTime += deltaTime;
            if (Gdx.input.justTouched()) {
                // Taps have three cases. A grounded bird gets an impulse of 2. A rising bird gets
                // a force of 100 for this one step only. A falling or level bird gets a stronger
                // impulse of 3 to reverse the drop.
                if (body.getPosition().y < 1.8f) {
                    Constants.tempVector1.set(0, 2f);
                    body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);
                } else if (body.getLinearVelocity().y > 0) {
                    body.applyForceToCenter(0, 100, true);
                } else {
                    Constants.tempVector1.set(0, 3);
                    body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);
                }
            }
            // One EMP hit is enough to end the form. This override skips the base update, so
            // MAX_LIFE is not checked here.
            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(4);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // The grounded look adds sparks beneath the body and a closed beak.
        if (body.getPosition().y < 1.8f) {
            batch.draw(Assets.goldenBird, (body.getPosition().x - 1.7125f), body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.metalBirdSpark.getKeyFrame(0), (body.getPosition().x - 1.5f), body.getPosition().y - 1.6f, 2.7f, 1.35f);
            batch.draw(Assets.closedBeak, (body.getPosition().x + 1.53f), body.getPosition().y - 0.32f, 1.025f, 1.05f);
        } else if (body.getLinearVelocity().y > 0) {
            batch.draw(Assets.goldenBird, (body.getPosition().x - 1.7125f), body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.beakOpenAnim.getKeyFrame(0), (body.getPosition().x + 1.53f), body.getPosition().y - 0.32f, 1.025f, 1.05f);
        } else {
            batch.draw(Assets.goldenBird, (body.getPosition().x - 1.7125f), body.getPosition().y - 1.175f, 3.425f, 2.35f);
            batch.draw(Assets.closedBeak, (body.getPosition().x + 1.53f), body.getPosition().y - 0.32f, 1.025f, 1.05f);
        }
        // The wings are drawn last so they sit over the body in every case.
        batch.draw(Assets.goldenBirdWings.getKeyFrame(0, stateTime), (body.getPosition().x - 1.2f), body.getPosition().y - 1.0f, 1.925f, 1.175f);
    }
}
