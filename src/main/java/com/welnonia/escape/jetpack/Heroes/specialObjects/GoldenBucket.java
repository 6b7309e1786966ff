/*
 * Drives a piggy wearing a golden bucket. It is a physics body that runs right at a speed that
 * steps up with distance, and it rises while the screen is held. createBody resets the hit count,
 * pose and body. While MainActor.state is 12, update moves the body and picks the pose that render
 * reads. onEMP counts hits, and after two, update calls changeBackToNormal on the actor.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Heroes.Piggy;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class GoldenBucket extends Piggy {
    /**
     * Keeps its last value between updates. A position exactly on a band edge, such as x = 150, or
     * past 900, therefore leaves the previous speed in place.
     */
    private float PIGGY_VELOCITY_X = 3.5f;
    private float stateTime = 0;
    private Death_Type deathType;
    public int state;
    protected int life;


    public GoldenBucket(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_BUCKET;
    }

    @Override
    protected void createBody() {
        life = 0;
        state = PIG_JUMP;//Drop the piggy from the sky
        deathType = Death_Type.normal;

        body = Box2dUtils.createBoxPhysicsFiltered(world, BodyDef.BodyType.DynamicBody, 1.8f, 1.5f, 0.4f,
                "data/piggy", "piggyrun", (short) 16, (short) 14, (short) 8, false);
        // Fixed rotation stops contacts from tipping the body, so the upright sprites in render
        // stay aligned with it.
        body.setFixedRotation(true);
        stateTime = 0;
    }

    @Override
    public void update(float deltaTime) {

        if (MainActor.state == 12) {
            stateTime += deltaTime;
            // The hit box is 1.8 wide and 1 high, centred on the body.
            bounds.set(body.getPosition().x - 0.9f, body.getPosition().y - 0.5f, 1.8f, 1f);

            // Below a height of 1.74 the piggy counts as on the ground.
            if (body.getPosition().y < 1.74) {
                state = PIG_RUN;//run
            } else {
                state = PIG_JUMP;//fly
            }


            if (body.getPosition().x < 150) {
                PIGGY_VELOCITY_X = 3.5f;
            } else if (body.getPosition().x > 150 && body.getPosition().x < 300) {
                PIGGY_VELOCITY_X = 4.0f;
            } else if (body.getPosition().x > 300 && body.getPosition().x < 450) {
                PIGGY_VELOCITY_X = 4.5f;
            } else if (body.getPosition().x > 450 && body.getPosition().x < 600) {
                PIGGY_VELOCITY_X = 5.0f;
            } else if (body.getPosition().x > 600 && body.getPosition().x < 750) {
                PIGGY_VELOCITY_X = 5.5f;
            } else if (body.getPosition().x > 750 && body.getPosition().x < 900) {
                PIGGY_VELOCITY_X = 5.5f;
            }

            // Speed is only topped up when it falls more than about 9% below target. At 4.0 the
            // threshold is 4.0 / 1.1 ≈ 3.64, and the vertical velocity is kept as it is.
            if (body.getLinearVelocity().x < PIGGY_VELOCITY_X / 1.1f) {
                body.setLinearVelocity(PIGGY_VELOCITY_X, body.getLinearVelocity().y);
            }

            if (Gdx.input.isTouched(0) || Gdx.input.isTouched(1)) {
                if (body.getLinearVelocity().y > 0.3f) {
                    // While already rising faster than 0.3, the lift drops to 5, so holding the
                    // touch climbs gently. From rest or while falling, it gets 20.
                    Constants.tempVector1.set(0, 5.0f);
                } else {
                    Constants.tempVector1.set(0, 20.0f);
                }

                body.applyForceToCenter(Constants.tempVector1, true);
            } else {//Drop down with nomal gravitation, go down
                // A constant -2 force adds to world gravity while no finger is down.
                Constants.tempVector1.set(0, -2.0f);
                body.applyForceToCenter(Constants.tempVector1, true);
            }
        }


// have to hit to piggy twince to can disable the golden bucket
        if (life >= 2) {
            gameWorld.actor.changeBackToNormal();
        }

    }

    @Override
    public void render(SpriteBatch batch) {
        //Draw the golden piggy
        switch (state) {
            case PIG_RUN: {
                if (MainActor.state == 12) {
                    // Uses the same size as the flying frame. Outside state 12, a larger 3.05 by
                    // 1.7 frame chosen by deathType is drawn instead.
                    batch.draw(Assets.pigRun.getKeyFrame(0, stateTime), body.getPosition().x - pigWidth / 2, body.getPosition().y - pigHeight / 2, pigWidth, pigHeight);
                } else {
                    if (deathType == Death_Type.normal) {
                        batch.draw(Assets.pigDead.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);
                    } else {
                        batch.draw(Assets.pigElectricDeath.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);

                    }
                }
                break;
            }
            case PIG_JUMP: {

                if (MainActor.state == 12) {
                    if (body.getLinearVelocity().y > 0) {
                        batch.draw(Assets.pigFly.getKeyFrame(0, stateTime), body.getPosition().x - pigWidth / 2, body.getPosition().y - pigHeight / 2, pigWidth, pigHeight);
                    } else {
                        // Descending in the air shows the first run frame held still, because the
                        // key frame time is fixed at 0.
                        batch.draw(Assets.pigRun.getKeyFrame(0, 0), body.getPosition().x - pigWidth / 2, body.getPosition().y - pigHeight / 2, pigWidth, pigHeight);

                    }
                } else {
                    if (deathType == Death_Type.normal) {
                        batch.draw(Assets.pigDead.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);
                    } else {
                        batch.draw(Assets.pigElectricDeath.getKeyFrame(0, stateTime), body.getPosition().x - 1.525f, body.getPosition().y - 0.85f, 3.05f, 1.7f);

                    }
                }
                break;
            }
            default:
                break;
        }

        //Draw the bucket
        batch.draw(Assets.goldenBucket, body.getPosition().x - 0.2f, body.getPosition().y - 0.6f, 1.2f, 1.8f);


    }

    @Override
    public void onEMP() {
        life++;
    }


}
