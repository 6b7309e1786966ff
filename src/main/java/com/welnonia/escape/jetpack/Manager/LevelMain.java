/*
 * Spawns level patterns ahead of the tracked body. Each update lets the pattern manager update,
 * and once the body comes within 20 units of levelCompleteDistance it requests the next pattern at
 * that distance and moves the threshold on.
 */
package com.welnonia.escape.jetpack.Manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.PatterManager;
import com.welnonia.escape.jetpack.Manager.interfaces.LevelMainCallback;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class LevelMain implements LevelMainCallback {
    public float levelCompleteDistance;
    public PatterManager pattern = null;

    /**
     * The pattern manager must exist before init runs, because init calls pattern.init.
     */
    public LevelMain(World world, GameWorld gameWorld) {
        pattern = new PatterManager(world, gameWorld, this);
        init();
    }

    public void update(float delta) {
        pattern.update(delta);
        // Starting from the initial 40, the body passing x 20 triggers updatePattern(40) and moves
        // the threshold to 55, so the next pattern comes at x 35.
        if (MainActor.bodyToTrack.body.getPosition().x + 20 > levelCompleteDistance) {
            pattern.updatePattern(levelCompleteDistance);
            levelCompleteDistance += 15;
        }
    }

    public void render(SpriteBatch spriteBatch) {
        pattern.render(spriteBatch);
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        pattern.showShapeRenderer(shapeRenderer);
    }

    public void resetLevelDistace() {
        if (MainActor.state != 0) {
            levelCompleteDistance += 20;
        } else {
            levelCompleteDistance += 40;
        }
    }

    public void init() {
        levelCompleteDistance = 40;
        pattern.init();
    }
}
