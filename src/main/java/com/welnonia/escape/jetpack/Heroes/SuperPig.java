/*
 * Runs a timed power-up hero. createBody spawns a gravity-free dynamic box that moves right at 16
 * units per second and starts its music. While MainActor.state is 2, update counts elapsed time
 * and hands control back to the actor through changeBackToNormal after five seconds. The same time
 * value drives the animation frames in render, and destroy pauses the music after the base
 * teardown.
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

public class SuperPig extends BaseHero {
    /**
     * Seconds spent in this form. createBody zeroes it and so does expiry, and it also serves as
     * the animation clock.
     */
    private float time;

    private final int MAX_TIME = 5;
    public static final float SUPER_PIG_WIDTH = 4.525f;
    public static final float SUPER_PIG_HEIGHT = 2.8f;

    public SuperPig(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.SUPER_PIG;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, SUPER_PIG_WIDTH / 2, SUPER_PIG_HEIGHT / 2, 0.1f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        body.setLinearVelocity(16, 0);
        // A gravity scale of zero keeps the body at its spawn height while the fixed velocity
        // carries it forward.
        body.setGravityScale(0);
        time = 0;
        Sounds.playMusic(Sounds.superPig);
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 2) {
            // The hit rectangle is centred on the body. With x at 10 it spans 7.7375 to 12.2625.
            bounds.set(body.getPosition().x - SUPER_PIG_WIDTH / 2, body.getPosition().y - SUPER_PIG_HEIGHT / 2, SUPER_PIG_WIDTH, SUPER_PIG_HEIGHT);
            time += deltaTime;
            // The test is strictly greater than, so expiry fires on the first frame past five
            // seconds. Time is zeroed first, so the next expiry needs another full five seconds.
            if (time > MAX_TIME) {
                time = 0;
                gameWorld.actor.changeBackToNormal();
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // The background effect is drawn before the pig so the pig lands on top. It follows the
        // body only horizontally and stays pinned at y 0.
        batch.draw(Assets.speedPigAnim.getKeyFrame(0, time), body.getPosition().x - 3.2f, 0, 20, 12);
        // The offset is width/1.5 (about 3.017) instead of width/2 (2.2625), so the sprite sits
        // about 0.75 units left of the hit box.
        batch.draw(Assets.superPigAnim.getKeyFrame(0, time), (body.getPosition().x) - (SUPER_PIG_WIDTH / 1.5f), (body.getPosition().y) - (SUPER_PIG_HEIGHT / 2), SUPER_PIG_WIDTH, SUPER_PIG_HEIGHT);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The music is paused after super.destroy() has run.
        Sounds.pauseMusic(Sounds.superPig);
    }
}
