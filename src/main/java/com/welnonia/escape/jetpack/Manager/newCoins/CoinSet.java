/*
 * Lays out a block of coins taken from a shared CoinPool according to a byte pattern and retires
 * the whole block once the player has passed it. initSet moves coins from the pool's free list
 * into its used list and into this set's own list. update then either runs the magnet pull or a
 * coarse bounds test before per-coin collision, and setActive(false) returns every coin to the
 * free list.
 */
package com.welnonia.escape.jetpack.Manager.newCoins;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.welnonia.escape.jetpack.tools.OverlapTester;

import java.util.ArrayList;

public class CoinSet {
    private CoinPool pool;

    private Rectangle matrixBounds;
    private boolean isActive;
    boolean isMagnetActive;
    private static final int MAGNET_BUFFER=10;

    private ArrayList<Coin> coinList = new ArrayList<Coin>();

    public void reset(){
        matrixBounds = new Rectangle(-10,-10,10,10);
        coinList.clear();
        isActive = false;
        isMagnetActive = false;
    }

    public CoinSet (CoinPool p){
        this.pool = p;
        reset();
    }

    public void initSet(float xPos, float yPos, CoinMatrix.CoinPattern coinPattern){
        byte[][] pattern = CoinMatrix.getPattern(coinPattern);
        int rows = pattern.length-1;
        // the last row holds the number of coins the pattern needs
        if (pool.freeList.size() > pattern[rows][0]) {

            isActive = true;
            // Width is 0.64 per pattern column and height 0.62 per row, with the count row
            // excluded: a pattern of 5 columns by 3 rows gives bounds of 3.2 by 1.86.
            matrixBounds.set(xPos, yPos, pattern[0].length * 0.64f, rows * 0.62f);
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < pattern[i].length; j++) {
                    if (pattern[i][j] == 1) {
                        Coin c = pool.freeList.remove(0);
                        // Rows are flipped so pattern row 0 is drawn on top: with rows = 3, row 0
                        // lands at yPos + 1.24 and row 2 at yPos.
                        c.setPosition(xPos + (j * 0.64f ), yPos + (rows - 1 - i) * 0.62f);
                        pool.usedList.add(c);
                        coinList.add(c);
                    }
                }
            }
        }
    }

    public void update(float delta, Rectangle collisionBound) {
        if (isActive) {
            // The magnet pull starts once the set's left edge is less than 10 units ahead of the
            // bound's x; until then the plain collision path below runs.
            if (isMagnetActive &&  matrixBounds.x < collisionBound.x + MAGNET_BUFFER) {
                for (int i = 0; i < coinList.size(); i++)
                    coinList.get(i).updateMagnet(delta, collisionBound);
                if (matrixBounds.x + matrixBounds.width < collisionBound.x - MAGNET_BUFFER) {
                    setActive(false);
                }
            }
            else{
                checkCollisionWith(collisionBound);
                // Retires the set once its right edge trails the bound by more than 10: bounds at
                // x 20 with width 3.2 retire when the bound's x passes 33.2.
                if (matrixBounds.x + matrixBounds.width < collisionBound.x - MAGNET_BUFFER) {
                    setActive(false);
                }
            }
        }
    }

    public void render(SpriteBatch spriteBatch) {
        for (int i = 0; i < coinList.size(); i++) {
            coinList.get(i).render(spriteBatch);
        }
    }

    public boolean checkCollisionWith(Rectangle collisionBound) {
        if (OverlapTester.overlapRectangles(matrixBounds, collisionBound)) {
            //if within the rectangle then check collision with individual coins
            for (int i = 0; i < coinList.size(); i++) {
                coinList.get(i).checkCollision(collisionBound);
            }
            return true;
        }
        return false;
    }

    public void setActive(boolean active) {
        isActive = active;
        // Turning on only sets the flag; turning off moves each coin from the pool's used list to
        // the end of its free list and empties this set's list, so the next initSet starts from
        // nothing.
        if (!active) {
            isMagnetActive = false;
            for (int i = 0; i < coinList.size(); i++) {
                Coin c = coinList.get(i);
                pool.usedList.remove(c);
                pool.freeList.add(c);
            }
            coinList.clear();
        }
    }

    public boolean getActive(){
        return isActive;
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        shapeRenderer.rect(matrixBounds.x, matrixBounds.y, matrixBounds.width, matrixBounds.height);
        for (int i = 0; i < coinList.size(); i++) {
            coinList.get(i).showShapeRenderer(shapeRenderer);
        }
    }

}
