package com.welnonia.escape.jetpack.Manager.newCoins;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;

import java.util.ArrayList;

/**
 * Lays and updates the coin sets of the level, all drawing from one pool.
 */
public class CoinManager {
    private static final int POOL_SIZE = 200;
    private final CoinPool pool = new CoinPool(POOL_SIZE);
    private final ArrayList<CoinSet> sets = new ArrayList<CoinSet>();
    private boolean isMagnetActive;
    private float magnetTime;

    /** Lays a random shape with its lower left corner at x, y, in a free set or a new one. */
    public void addRandomPattern(float x, float y) {
        CoinMatrix.CoinPattern[] patterns = CoinMatrix.CoinPattern.values();
        CoinSet set = null;
        for (int i = 0; i < sets.size() && set == null; i++)
            if (!sets.get(i).getActive())
                set = sets.get(i);
        if (set == null) {
            set = new CoinSet(pool);
            sets.add(set);
        }
        set.initSet(x, y, patterns[Pattern.rand.nextInt(patterns.length)]);
        set.isMagnetActive = isMagnetActive;
    }

    /** The magnet pulls coins toward the hero for the given seconds, then turns itself off. */
    public void setMagnetActive(boolean active, float seconds) {
        isMagnetActive = active;
        magnetTime = seconds;
        for (int i = 0; i < sets.size(); i++)
            sets.get(i).isMagnetActive = active;
    }

    public void update(float delta, Rectangle collisionBound) {
        Coin.stateTime += delta;
        if (isMagnetActive) {
            magnetTime -= delta;
            if (magnetTime <= 0)
                setMagnetActive(false, 0);
        }
        for (int i = 0; i < sets.size(); i++)
            sets.get(i).update(delta, collisionBound);
    }

    public void render(SpriteBatch spriteBatch) {
        for (int i = 0; i < sets.size(); i++)
            sets.get(i).render(spriteBatch);
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        for (int i = 0; i < sets.size(); i++)
            if (sets.get(i).getActive())
                sets.get(i).showShapeRenderer(shapeRenderer);
    }

    /** Hands every coin back to the pool and turns the magnet off. */
    public void clear() {
        for (int i = 0; i < sets.size(); i++)
            sets.get(i).setActive(false);
        setMagnetActive(false, 0);
    }
}
