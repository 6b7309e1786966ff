/*
 * Controls a climbing-ape power-up that pushes itself up or down, active while MainActor.state is
 * 13. createBody spawns a rotation-locked box that starts moving forward and upward, and plays the
 * ape sound once. Each active update applies a vertical impulse whose sign a tap reverses, and
 * keeps the bounds current. Any EMP hit counted by the base class sends the actor to state 3.
 * render picks a swing, run or jump sprite from the body's height.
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
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class GoldenApe extends BaseSpecialObject {

    /**
     * The vertical impulse applied on every active frame. Each tap negates it, switching the ape
     * between climbing and dropping.
     */
    public float impulseRate = 1f;

    public GoldenApe(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GOLDEN_APE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 1.47f, 2.875f, 1f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        // The start velocity has an upward part of 3, so the ape rises as it enters.
        body.setLinearVelocity(8, 3);
        Sounds.playSound(Sounds.ape);
    }

    @Override
    public void update(float deltaTime) {
        if (MainActor.state == 13) {
            Constants.tempVector1.set(0, impulseRate);
            // The bounds are 3.675 wide but start only 1.225 behind the body, so they reach 2.45
            // ahead of it.
            bounds.set(body.getPosition().x - 1.225f, body.getPosition().y - 1.15f, 3.675f, 2.3f);
            // The impulse acts through the body position, and rotation is fixed, so it only moves
            // the ape vertically.
            body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);
            // each tap flips the direction of the vertical impulse
            if (Gdx.input.justTouched()) {
                impulseRate *= -1;
            }
            // One EMP hit (life 1) triggers pattern.onEmp and the switch to state 3. This override
            // does not call the base update, so the MAX_LIFE check does not run here.
            if (life > 0) {
                gameWorld.level.pattern.onEmp();
                gameWorld.actor.changeStateTo(3);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // Sprite chosen by height: above 9 swings, below 3 runs, otherwise jumps.
        // goldenApeJump.stateTime1 is zeroed in both outer bands.
        if (body.getPosition().y > 9) {
            batch.draw(Assets.goldenApeSwing.getKeyFrame(0), (body.getPosition().x) - 1.5625f, (body.getPosition().y) - 2.05f, 3.125f, 4.1f);
            Assets.goldenApeJump.stateTime1 = 0;
        } else if (body.getPosition().y < 3) {
            batch.draw(Assets.goldenApeRun.getKeyFrame(0), (body.getPosition().x) - 2.4125f, (body.getPosition().y) - 1.65f, 4.825f, 3.3f);
            Assets.goldenApeJump.stateTime1 = 0;
        } else {
            batch.draw(Assets.goldenApeJump.getKeyFrame(1), (body.getPosition().x) - 1.8375f, (body.getPosition().y) - 1.9375f, 3.675f, 3.875f);

        }
    }
}
