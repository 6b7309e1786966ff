package com.welnonia.escape.jetpack.Manager.newCoins;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.tools.OverlapTester;

/**
 * A rectangle coin; taking it counts it and hides it until the pool lays it again.
 */
public class Coin {
    public static final float COIN_SIZE = 0.6f;
    /** Speed in units per second at which the magnet pulls a coin, faster than any hero runs. */
    private static final float MAGNET_SPEED = 25;
    /** Shared animation clock, advanced once per frame by CoinManager. */
    static float stateTime;
    private final Rectangle bounds = new Rectangle(0, 0, COIN_SIZE, COIN_SIZE);
    private boolean isActive;

    public void setPosition(float x, float y) {
        bounds.setPosition(x, y);
        isActive = true;
    }

    public boolean checkCollision(Rectangle collisionBound) {
        if (isActive && OverlapTester.overlapRectangles(bounds, collisionBound)) {
            isActive = false;
            GameScreen.totalCoins++;
            Sounds.playSound(Sounds.coin);
            return true;
        }
        return false;
    }

    /** Moves the coin straight toward the centre of the bound and takes it once they touch. */
    public void updateMagnet(float delta, Rectangle collisionBound) {
        if (!isActive)
            return;
        float dx = collisionBound.x + collisionBound.width / 2 - (bounds.x + COIN_SIZE / 2);
        float dy = collisionBound.y + collisionBound.height / 2 - (bounds.y + COIN_SIZE / 2);
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float step = MAGNET_SPEED * delta;
        if (dist > step) {
            dx *= step / dist;
            dy *= step / dist;
        }
        bounds.setPosition(bounds.x + dx, bounds.y + dy);
        checkCollision(collisionBound);
    }

    public void render(SpriteBatch spriteBatch) {
        if (isActive)
            spriteBatch.draw(Assets.coinAnim.getKeyFrame(0, stateTime), bounds.x, bounds.y, COIN_SIZE, COIN_SIZE);
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        if (isActive)
            Constants.showShape(shapeRenderer, bounds);
    }
}
