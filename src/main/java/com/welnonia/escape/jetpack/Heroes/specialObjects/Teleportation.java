/*
 * Runs a timed dash as a gravity-free box: an intro animation, a fast horizontal run, then an
 * outro. Each phase is chosen by the time accumulated in update while MainActor.state is 9.
 * createBody sets the run length from Settings. After the full time the actor is told it may
 * change back, and destroy clears the timer and animation clocks.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.graphics.g2d.Sprite;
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

public class Teleportation extends BaseHero {

    private static final float BUFFER_ANIMATION_TIME = 0.5f;
    private States state;
    public int MAX_TIME = 2;
    public float time;

    public enum States {AnimationIn, Normal, AnimationOut};

    public Teleportation(World world, GameWorld gameWorld) {
        super(world, gameWorld);

        bounds = new Rectangle();
        state = States.AnimationIn;

    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 9) {
            bounds.set(body.getPosition().x - 0.5f, body.getPosition().y - 0.5f, 1, 1);
            time += deltaTime;
            switch (state) {
                case AnimationIn:
                    if (time > BUFFER_ANIMATION_TIME) {
                        body.setLinearVelocity(30, 0);
                        state = States.Normal;
                    }
                    break;
                case Normal:
                    // With MAX_TIME = 3, the intro runs from 0 to 0.5 s, the run at speed 30 from
                    // 0.5 to 2.5 s, and the outro from 2.5 to 3 s. After that,
                    // setCanChangeBackToNormal is called on every update.
                    if (time > MAX_TIME - BUFFER_ANIMATION_TIME) {
                        body.setLinearVelocity(0, 0);
                        state = States.AnimationOut;
                    }
                    break;
                case AnimationOut:
                    if (time > MAX_TIME) {
                        gameWorld.actor.setCanChangeBackToNormal();
                    }
                    break;
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        Sprite sprite;
        switch (state) {
            case AnimationIn:
                sprite = Assets.teleportationAnimIn.getKeyFrame(1);
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2,
                        body.getPosition().y - sprite.getHeight() / 2);
                sprite.draw(batch);
                break;
            case Normal:
                // The dash frame is drawn at a fixed height of 0, 20 by 12 in size, starting 3.2
                // behind the body.
                batch.draw(Assets.speedPigAnim.getKeyFrame(0), body.getPosition().x - 3.2f, 0, 20, 12);
                break;
            case AnimationOut:
                sprite = Assets.teleportationAnimOut.getKeyFrame(1);
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2,
                        body.getPosition().y - sprite.getHeight() / 2);
                sprite.draw(batch);
                break;
        }
    }
    @Override
    public void destroy() {
        if (body != null) {
            world.destroyBody(body);
            body = null;
            // time is cleared only here, not in createBody, so a reused instance relies on destroy
            // having run. The null check makes repeated calls do nothing.
            time = 0;
            // The clocks live on Assets objects, so they are reset so the next teleport does not
            // carry over this one's animation time.
            Assets.teleportationAnimIn.stateTime1 = 0;
            Assets.teleportationAnimOut.stateTime1 = 0;
        }
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.TELEPORTATION;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 1, 1, 1.0f, 0,
                (short) 16, (short) 14, (short) 8, true);
        body.setGravityScale(0);
        state = States.AnimationIn;
        // The run length is three times what getUtilities(2) returns, so a value of 1 gives 3
        // seconds.
        MAX_TIME = Settings.getInstance().getUtilities(2) * 3;
    }


}
