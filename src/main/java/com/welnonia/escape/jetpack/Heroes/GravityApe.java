/*
 * Box2D hero for state 3: createBody builds a fixed-rotation box, launches it right and up, and
 * plays the ape sound. update keeps the hit rectangle on the body and pushes it up or down each
 * frame, and render picks the swing, run or jump art from the body's height.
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

/**
 * The plain ape of state 3, moved as GoldenApe: an impulse every frame whose sign a tap flips. A
 * hazard hit ends it through CollisionDetection.
 */
public class GravityApe extends BaseHero {
    /**
     * The sign sets the direction of the per-frame push: 1 up, -1 down. createBody does not reset
     * it, so a new ride starts with the sign the last one ended on.
     */
    public float impulseRate = 1f;

    public GravityApe(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.GRAVITY_APE;
    }

    @Override
    protected void createBody() {
        body = Box2dUtils.createBox(world, BodyDef.BodyType.DynamicBody, 1.47f, 2.875f, 1f, 0, (short) 16, (short) 14, (short) 1, false);
        body.setFixedRotation(true);
        // The launch speed is 8 to the right and 3 upward.
        body.setLinearVelocity(8, 3);
        Sounds.playSound(Sounds.ape);
    }

    @Override
    public void update(float deltaTime) {
        // The instance does nothing while another hero is current.
        if (MainActor.state == 3) {
            Constants.tempVector1.set(0, impulseRate);
            // The rectangle is 3.675 x 2.3, centred vertically but not horizontally: it reaches
            // 1.225 left of the body and 2.45 to the right.
            bounds.set(body.getPosition().x - 1.225f, body.getPosition().y - 1.15f, 3.675f, 2.3f);
            body.applyLinearImpulse(Constants.tempVector1, body.getPosition(), true);
            // justTouched is true for one frame per touch, so each tap flips the direction once.
            if (Gdx.input.justTouched())
                impulseRate *= -1;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        // Swings above 9, runs below 3, jumps between; the jump restarts after each outer band.
        if (body.getPosition().y > 9) {
            batch.draw(Assets.gravityApeSwing.getKeyFrame(0), (body.getPosition().x) - 1.5625f, (body.getPosition().y) - 2.05f, 3.125f, 4.1f);
            Assets.gravityapeJump.stateTime1 = 0;
        } else if (body.getPosition().y < 3) {
            batch.draw(Assets.gravityApeRun.getKeyFrame(0), (body.getPosition().x) - 2.4125f, (body.getPosition().y) - 1.65f, 4.825f, 3.3f);
            Assets.gravityapeJump.stateTime1 = 0;
        } else
            batch.draw(Assets.gravityapeJump.getKeyFrame(1), (body.getPosition().x) - 1.8375f, (body.getPosition().y) - 1.9375f, 3.675f, 3.875f);
    }
}
