/*
 * Drives a ground-running power-up hero whose physics act only while MainActor.state is 5.
 * createBody spawns a rotation-locked dynamic box moving at HORSE_VELOCITY and starts the horse
 * music. update marks the body MOVING below height 2.2 or JUMP above it, and adjusts gravity from
 * touch so that holding the screen slows the fall. It also keeps the horizontal speed topped up
 * and gives a jump impulse on a fresh tap from the ground. render draws the body animation and two
 * spinning wheels, and destroy pauses the music.
 */
package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class WoodenHorse extends BaseHero {
    public static final float HORSE_VELOCITY = 5f;
    public static final float horseWidth = 3.775f;
    public static final float horseHeight = 2.525f;
    public static final float wheelWidth = 0.75f;
    public static final int MOVING = 0;
    public static final int JUMP = 1;
    public static final int FLY = 2;
    /**
     * The state starts as FLY, but update only ever writes MOVING or JUMP, so FLY holds only until
     * the first active update.
     */
    public int state = FLY;
    /**
     * Animation clock, zeroed in createBody and advanced only during active updates.
     */
    private float stateTime = 0;

    public WoodenHorse(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.WOODEN_HORSE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, horseWidth / 1.25f, horseHeight / 1.1f, 3, 0, (short) 16, (short) 14, (short) 1, false);
        body.setLinearVelocity(HORSE_VELOCITY, 0);
        body.setFixedRotation(true);
        Sounds.playMusic(Sounds.woodenHorse);
        stateTime = 0;
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 5) {
            stateTime += deltaTime;
            bounds.set(body.getPosition().x - horseWidth / 2, body.getPosition().y - horseHeight / 2, horseWidth, horseHeight);
            // The height 2.2 acts as the ground line. Below it, gravity returns to full if an
            // earlier airborne hold had lowered it.
            if (body.getPosition().y < 2.2f) {
                state = MOVING;
                if (body.getGravityScale() < .5f)
                    body.setGravityScale(1f);
            } else {
                state = JUMP;
                // Gravity is tuned only once the upward speed drops under 1, that is near the top
                // of the arc or while falling.
                if (body.getLinearVelocity().y < 1f)
                    if (Gdx.input.isTouched()) {
                        // Holding a touch halves gravity from 1 to 0.5 for a slow glide. The 0.6
                        // check means the scale is written only when it is still full.
                        if (body.getGravityScale() > .6)
                            body.setGravityScale(0.5f);
                    } else {
                        // With no touch, full gravity returns and a downward force of 80 is added
                        // every frame, pulling the horse down faster.
                        if (body.getGravityScale() < 0.6f)
                            body.setGravityScale(1f);
                        body.applyForceToCenter(0, -80, true);
                    }
            }
            // If contacts slow the horse below 4.7, its speed snaps back to 5. The same call also
            // zeroes the vertical velocity at that moment.
            if (body.getLinearVelocity().x < HORSE_VELOCITY - .3f)
                body.setLinearVelocity(HORSE_VELOCITY, 0);
            // justTouched is true only on the frame a press begins, so one tap gives one upward
            // impulse of 80, and only from the ground band.
            if (Gdx.input.justTouched() && state == MOVING) {
                // Constants.tempVector2 is shared scratch space, so it is set right before this
                // call uses it.
                Constants.tempVector2.set(0, 80);
                body.applyLinearImpulse(Constants.tempVector2, body.getPosition(), true);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        switch (state) {
            case MOVING:
                batch.draw(Assets.horseFly.getKeyFrame(0, stateTime), (body.getPosition().x) - (horseWidth / 2), (body.getPosition().y) - 0.9f, horseWidth, horseHeight);
                break;
            case JUMP:
                batch.draw(Assets.horseFly.getKeyFrame(0, stateTime), (body.getPosition().x) - (horseWidth / 2), (body.getPosition().y) - 0.9f, horseWidth, horseHeight);
                break;
            case FLY:
                batch.draw(Assets.horseFly.getKeyFrame(0, stateTime), (body.getPosition().x) - (horseWidth / 2), (body.getPosition().y) - 0.9f, horseWidth, horseHeight);
                break;
        }
        // Both wheels rotate about their own centres by minus four times GameWorld.thetha, so they
        // spin with the global angle. One is drawn 1.55 behind the body x and the other 0.55
        // ahead.
        batch.draw(Assets.woodenHorseWheel, body.getPosition().x - 1.55f, body.getPosition().y - 1.4f, wheelWidth / 2, wheelWidth / 2, wheelWidth, wheelWidth, 1, 1, -GameWorld.thetha * 4);
        batch.draw(Assets.woodenHorseWheel, body.getPosition().x + 0.55f, body.getPosition().y - 1.4f, wheelWidth / 2, wheelWidth / 2, wheelWidth, wheelWidth, 1, 1, -GameWorld.thetha * 4);

    }

    @Override
    public void destroy() {
        super.destroy();
        Sounds.pauseMusic(Sounds.woodenHorse);
    }
}
