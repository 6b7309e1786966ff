package com.welnonia.escape.jetpack.Manager.Coin;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Manager.newCoins.CoinMatrix;

import java.util.ArrayList;

/**
 * Box2D coins laid out from the CoinMatrix shapes. Coins are kept and moved again after init.
 */
public class CoinSet {
    public static final float coinSizeX = 0.64f;
    public static final float coinSizeY = 0.62f;
    private final World world;
    private final ArrayList<Coin> coins = new ArrayList<Coin>();
    private int used;

    /** The coins are placed by generateCoinPattern, not at the given position. */
    public CoinSet(World world, float posX, float posY) {
        this.world = world;
    }

    /** Parks every coin below the floor so the next patterns reuse them. */
    public void init() {
        used = 0;
        for (int i = 0; i < coins.size(); i++)
            coins.get(i).setPosition(-10, -10);
    }

    public void generateCoinPattern(CoinPattern coinPattern, float posX, float posY) {
        byte[][] pattern = CoinMatrix.getPattern(CoinMatrix.CoinPattern.valueOf(coinPattern.name()));
        int rows = pattern.length - 1;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < pattern[i].length; j++) {
                if (pattern[i][j] == 1) {
                    if (used == coins.size())
                        coins.add(new Coin(world));
                    coins.get(used++).setPosition(posX + j * coinSizeX, posY + (rows - 1 - i) * coinSizeY);
                }
            }
        }
    }

    /** Static bodies need no stepping. */
    public void update(float deltaTime) {
    }

    public void render(SpriteBatch batch) {
        for (int i = 0; i < used; i++)
            coins.get(i).render(batch);
    }

    /** The same shapes as CoinMatrix.CoinPattern. */
    public enum CoinPattern {
        G_PATTERN, O_PATTERN, I_PATTERN, N_PATTERN, X_PATTERN, ARROW_PATTERN, UPPER_WAVE_PATTERN, LOWER_WAVE_PATTERN,
        DIAMOND_PATTERN, SLANT1_PATTERN, SLANT2_PATTERN, SLANT3_PATTERN, SOLID_SLANT1_PATTERN, SOLID_SLANT2_PATTERN,
        lINE_PATTERN
    }
}
