/*
 * Box2D hero for state 7: createBody builds a 4 x 2 box with gravity off, sends it right at 16,
 * clears the ride timer and starts the rocket music. update moves the hit rectangle and counts
 * time, render draws a speed effect behind the rocket, and destroy also pauses the music.
 */
package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

/**
 * Ride of state 7 that flies level at a fixed speed as SuperPig does, collecting coins; after
 * MAX_TIME seconds it hands control back through changeBackToNormal.
 */
public class Rocket extends BaseHero {
    private float time;

    /**
     * Seconds, compared against the float timer; the ride ends on the first update where time
     * passes 5.
     */
    private final int MAX_TIME = 5;
    public static final float ROCKET_WIDTH = 4f;
    public static final float ROCKET_HEIGHT = 2f;

    public Rocket(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.ROCKET;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, ROCKET_WIDTH / 2, ROCKET_HEIGHT / 2, 0.1f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        body.setLinearVelocity(16, 0);
        // With gravity scaled to 0 and no vertical push in this class, the rocket keeps the height
        // it started at unless a contact moves it.
        body.setGravityScale(0);
        time = 0;
        Sounds.playMusic(Sounds.rocket);
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 7) {
            bounds.set(body.getPosition().x - ROCKET_WIDTH / 2, body.getPosition().y - ROCKET_HEIGHT / 2, ROCKET_WIDTH, ROCKET_HEIGHT);
            time += deltaTime;
            // changeBackToNormal destroys this body and creates the pig where the rocket was; it
            // runs from update, outside the world step.
            if (time > MAX_TIME)
                gameWorld.actor.changeBackToNormal();
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // The speed effect is 20 x 12 units from y 0, which is 800 x 480 px at 40 px per unit,
        // starting 3.2 units left of the rocket's centre.
        batch.draw(Assets.speedPigAnim.getKeyFrame(0, time), body.getPosition().x - 3.2f, 0, 20, 12);
        batch.draw(Assets.rocketAnim.getKeyFrame(0, time), body.getPosition().x - ROCKET_WIDTH / 2, body.getPosition().y - ROCKET_HEIGHT / 2, ROCKET_WIDTH, ROCKET_HEIGHT);
    }

    @Override
    public void destroy() {
        // The body goes first, then the music started in createBody is paused, whether the ride
        // timed out or ended early.
        super.destroy();
        Sounds.pauseMusic(Sounds.rocket);
    }
}
