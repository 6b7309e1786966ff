/*
 * Runs a timed flying power-up. createBody spawns a gravity-free body moving right at 15, works
 * out the duration from a stored utility level, and turns on the coin magnet for that long. While
 * MainActor.state is 10, update tracks the bounds and elapsed time and calls changeBackToNormal
 * once MAX_TIME is passed. destroy removes the body and clears the timer.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.BaseHero;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class Fart extends BaseHero {
    public static final float FART_WIDTH = 1f;
    public static final float FART_HEIGHT = 1f;

    private float time;

    /**
     * Not final, because createBody overwrites it from the settings each time a body is made.
     */
    public int MAX_TIME = 5;

    public Fart(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 10) {
            // The bounds are a 1 by 1 square centred on the body.
            bounds.set(body.getPosition().x - 0.5f, body.getPosition().y - 0.5f, FART_WIDTH, FART_HEIGHT);
            time += deltaTime;
            if (time > MAX_TIME) {
                gameWorld.actor.changeBackToNormal();
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // The pig sprite is centred on the body: 2.25 wide, starting 1.125 to the left.
        batch.draw(Assets.pigFly.getKeyFrame(0), body.getPosition().x - 1.125f, body.getPosition().y - 0.75f, 2.25f, 1.5f);
        // The boost is drawn 1.6875 units further left than the pig sprite, so it trails behind
        // it.
        batch.draw(Assets.fartBoost.getKeyFrame(0), body.getPosition().x - 2.8125f, body.getPosition().y - 0.75f, 2.25f, 1.5f);
    }

    @Override
    public void destroy() {
        if (body != null) {
            world.destroyBody(body);
            time = 0;
            body = null;
        }
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.FART;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 0.4f, 1.25f, 1, 0, (short) 16, (short) 14, (short) 1, false);
        body.setGravityScale(0);
        body.setLinearVelocity(15, 0);
        // Each level of utility 1 adds three seconds. Level 0 gives 3 seconds and level 2 gives 9.
        MAX_TIME = Settings.getInstance().getUtilities(1) * 3 + 3;
        // The magnet gets the same value, so it lasts as long as this form.
        gameWorld.level.pattern.coins.setMagnetActive(true, MAX_TIME);
    }
}
