/*
 * Controls the golden horse, a box body that is kept rolling right and jumps when touched near the
 * ground. While MainActor.state is 14, update applies the jump, glide and dive rules and keeps the
 * speed up. A positive life makes it call the pattern's onEmp and switch the actor to state 5.
 * render draws the body and two spinning wheels whatever the actor state.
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

public class GoldenHorse extends BaseSpecialObject {
    public float wheelWidth = 0.75f;

    private float stateTime = 0;

    public GoldenHorse(World world, GameWorld gameWorld) {
        super(world, gameWorld);

        bounds = new Rectangle();

    }



    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_HORSE;
    }

    @Override
    protected void createBody() {

        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 3.02f, 1.6833334f, 1.0f, 0,
                (short) 16, (short) 14, (short) 1, false);
        // Fixed rotation keeps the box level under the unrotated horse sprite.
        body.setFixedRotation(true);
        stateTime = 0;

    }

    @Override
    public void update(float deltaTime) {


        if (MainActor.state == 14) {
            stateTime += deltaTime;

            bounds.set(body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);

            // Below 2.2 the horse is on the ground. A new touch gives one upward impulse of 20,
            // and gravity left low by a glide is restored to 1.
            if (body.getPosition().y < 2.2f) {
                if (Gdx.input.justTouched()) {
                    Constants.tempVector2.set(0, 20f);
                    body.applyLinearImpulse(Constants.tempVector2, body.getPosition(), true);

                }
                if (body.getGravityScale() < 0.5f) {
                    body.setGravityScale(1);
                }
            }
            else if (body.getLinearVelocity().y < 0) {
                // Falling: holding the touch glides, releasing pushes the horse down
                if (Gdx.input.isTouched()) {
                    if (body.getGravityScale() > 0.5f) {
                        body.setGravityScale(0.2f);
                    }
                } else {
                    if (body.getGravityScale() < 0.5f) {
                        body.setGravityScale(1);
                    }
                    // The downward push makes a released fall faster than gravity alone.
                    body.applyForceToCenter(0.0f, -20.0f, true);


                }
            }
            if (body.getLinearVelocity().x < 3.2f) {
                // This sets the vertical velocity to 0 as well, so a slowdown under 3.2 also
                // cancels any jump or fall in progress.
                body.setLinearVelocity(3.5f, 0.0f);
            }

            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(5);
            }
        }
    }


    @Override
    public void render(SpriteBatch batch) {

        // Uses the same 2.2 height test as update, so the moving animation shows on the ground and
        // the jump animation in the air.
        if (body.getPosition().y < 2.2f) {
            batch.draw(Assets.goldenHorseMoving.getKeyFrame(0, stateTime), body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);

        } else {
            batch.draw(Assets.goldenHorseJump.getKeyFrame(0, stateTime), body.getPosition().x - 1.8875f, body.getPosition().y - 1.2625f, 3.775f, 2.525f);
        }

        // Each wheel is 0.75 square, placed at -1.55 and +0.55 from the body's x. It is rotated
        // about its centre by four times GameWorld.thetha in the opposite direction.
        batch.draw(Assets.goldenHorseWheel, body.getPosition().x - 1.550f, body.getPosition().y - 1.5f, wheelWidth / 2, wheelWidth / 2, wheelWidth, wheelWidth, 1, 1, -GameWorld.thetha * 4);
        batch.draw(Assets.goldenHorseWheel, body.getPosition().x + 0.550f, body.getPosition().y - 1.5f, wheelWidth / 2, wheelWidth / 2, wheelWidth, wheelWidth, 1, 1, -GameWorld.thetha * 4);
    }
}
