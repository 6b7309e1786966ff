/*
 * Places coin formations by drawing one CoinWordPattern at random and having the shared CoinSet
 * lay out one or more CoinSet.CoinPattern shapes at offsets from the given origin. Every offset is
 * a whole multiple of CoinSet.coinSizeX, so all shapes in a formation sit on one coin grid.
 * generateRandomPatternSmall builds shorter formations than generateRandomPattern for some word
 * patterns. update and render just pass through to the CoinSet.
 */
package com.welnonia.escape.jetpack.Manager.Coin;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;

public class CoinGenerator {

    /**
     * Created once in the constructor and reused for every formation, update and render call.
     */
    private CoinSet coinSet;

    /**
     * posX and posY go only to the CoinSet constructor, and init runs right after it.
     */
    public CoinGenerator( World world,float posX, float posY) {
        coinSet = new CoinSet( world,posX, posY);
        init();
    }

    /**
     * Can be called again later and keeps the same CoinSet rather than making a new one.
     */
    public void init() {
        coinSet.init();
    }

    /**
     * Shorter variant: INOX, the three SLANT patterns and lINE_PATTERN stop after two shapes
     * instead of four. Every other word pattern is placed exactly as in generateRandomPattern.
     */
    public void generateRandomPatternSmall(float posX, float posY){
        CoinWordPattern pattern = getRandomPattern();
    // There is no default branch, so a CoinWordPattern constant without a case here places no
    // coins.
    switch (pattern){
            // G at the origin and O six coin widths to its right, both at the same posY.
            case GO:   //=============> chuGO
                coinSet. generateCoinPattern(CoinSet.CoinPattern.G_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.O_PATTERN,
                        posX + (6 * CoinSet.coinSizeX), posY);
                break;
            case Arrow:  //=============>  HINHMUITEN
                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX  , posY);
                break;
            // Two identical arrows, the second starting eight coin widths after the first.
            case ArrowDouble: //=============> DOUBLEMUITEN
                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX , posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX + (8 * CoinSet.coinSizeX) , posY);
                break;
            // Upper wave at the origin, then a lower wave six coin widths later on the same
            // baseline.
            case Wave:    //=============> SONGNUOC
                coinSet. generateCoinPattern(CoinSet.CoinPattern.UPPER_WAVE_PATTERN,
                        posX , posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.LOWER_WAVE_PATTERN,
                        posX + (6 * CoinSet.coinSizeX), posY);
                break;
            case INOX:
                coinSet. generateCoinPattern(CoinSet.CoinPattern.I_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.N_PATTERN,
                        posX + (5 * CoinSet.coinSizeX), posY);
                break;
            case Diamond:   //=============> HINHTHOI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.DIAMOND_PATTERN,
                        posX, posY);
                break;
            // Two slants two coin widths apart.
            case SLANT1_PATTERN:   //=============> CHEOTRAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX + (2 * CoinSet.coinSizeX ) , posY);
                break;
            // A SLANT2 shape, then a SLANT1 shape six coin widths later.
            case SLANT2_PATTERN:   //=============> CHEOPHAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT2_PATTERN,
                        posX , posY );
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX  + (6 * CoinSet.coinSizeX), posY);
                break;
            // Two SLANT3 shapes, the second shifted two coin widths right.
            case SLANT3_PATTERN:   //=============> 3TRONGBANGCHEO
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX  + (2 * CoinSet.coinSizeX) , posY);
                break;
            case SOLID_SLANT1_PATTERN:   //=============> KHOANGGIACHEOTRAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SOLID_SLANT1_PATTERN,
                        posX, posY );
                break;

            case SOLID_SLANT2_PATTERN:   //=============> KHOANGGIACHEOPHAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SOLID_SLANT2_PATTERN,
                        posX, posY);

                break;
            // The second line is one coin width right and two up; coinSizeX also sets the vertical
            // step.
            case lINE_PATTERN:  //=============> HAICHAYSONGSONG
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX + (1 * CoinSet.coinSizeX) ,
                        posY + (2 * CoinSet.coinSizeX) );
                break;
        }
    }

    /**
     * Full-length variant. Each case starts at posX and posY, and the shapes' x offsets increase
     * from left to right.
     */
    public void generateRandomPattern(float posX, float posY) {
        CoinWordPattern pattern = getRandomPattern();
        switch (pattern) {
            case GO:   //=============> chuGO
                coinSet. generateCoinPattern(CoinSet.CoinPattern.G_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.O_PATTERN,
                        posX + (6 * CoinSet.coinSizeX), posY);
                break;
            case Arrow:  //=============>  HINHMUITEN
                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX  , posY);
                break;
            case ArrowDouble: //=============> DOUBLEMUITEN
                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX , posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.ARROW_PATTERN,
                        posX + (8 * CoinSet.coinSizeX) , posY);
                break;
            case Wave:    //=============> SONGNUOC
                coinSet. generateCoinPattern(CoinSet.CoinPattern.UPPER_WAVE_PATTERN,
                        posX , posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.LOWER_WAVE_PATTERN,
                        posX + (6 * CoinSet.coinSizeX), posY);
                break;
            // Places I, N, O and X at 0, 5, 11 and 17 coin widths, which gives gaps of 5, 6 and 6
            // widths.
            case INOX:
                coinSet. generateCoinPattern(CoinSet.CoinPattern.I_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.N_PATTERN,
                        posX + (5 * CoinSet.coinSizeX), posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.O_PATTERN,
                        posX + (11 * CoinSet.coinSizeX), posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.X_PATTERN,
                        posX + (17 * CoinSet.coinSizeX), posY);
                break;
            case Diamond:   //=============> HINHTHOI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.DIAMOND_PATTERN,
                        posX, posY);
                break;
            // Four SLANT1 shapes at 0, 2, 4 and 6 coin widths.
            case SLANT1_PATTERN:   //=============> CHEOTRAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX + (2 * CoinSet.coinSizeX ) , posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX + (4 * CoinSet.coinSizeX) , posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX + (6 * CoinSet.coinSizeX) , posY);
                break;
            // Alternates SLANT2 and SLANT1 shapes every six coin widths, at 0, 6, 12 and 18.
            case SLANT2_PATTERN:   //=============> CHEOPHAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT2_PATTERN,
                        posX , posY );
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX  + (6 * CoinSet.coinSizeX), posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT2_PATTERN,
                        posX  + (12 * CoinSet.coinSizeX) , posY );
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT1_PATTERN,
                        posX  + (18 * CoinSet.coinSizeX) , posY );
                break;
            // Four SLANT3 shapes at 0, 2, 4 and 6 coin widths.
            case SLANT3_PATTERN:   //=============> 3TRONGBANGCHEO
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX  + (2 * CoinSet.coinSizeX) , posY);

                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX  + (4 * CoinSet.coinSizeX) , posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SLANT3_PATTERN,
                        posX  + (6 * CoinSet.coinSizeX) , posY);
                break;
            case SOLID_SLANT1_PATTERN:   //=============> KHOANGGIACHEOTRAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SOLID_SLANT1_PATTERN,
                        posX, posY );
                break;

            case SOLID_SLANT2_PATTERN:   //=============> KHOANGGIACHEOPHAI
                coinSet. generateCoinPattern(CoinSet.CoinPattern.SOLID_SLANT2_PATTERN,
                        posX, posY);

                break;
            // Two base-level lines and two raised lines. In coin widths, as x then y, their
            // offsets are (0,0), (1,2), (8,2) and (10,0).
            case lINE_PATTERN:  //=============> HAICHAYSONGSONG
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX, posY);
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX + (1 * CoinSet.coinSizeX) ,
                        posY + (2 * CoinSet.coinSizeX) );
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX + (8 * CoinSet.coinSizeX) ,
                        posY + (2 * CoinSet.coinSizeX) );
                coinSet. generateCoinPattern(CoinSet.CoinPattern.lINE_PATTERN,
                        posX + (10 * CoinSet.coinSizeX) ,
                        posY );
                break;
        }
    }

    /**
     * Picks an index from 0 to length-1 through the shared Pattern.rand, so every one of the
     * twelve constants can be drawn.
     */
    private CoinWordPattern getRandomPattern() {
        return CoinWordPattern.values()
                [Pattern.rand.nextInt(CoinWordPattern.values().length)];
    }

    /**
     * update and render only forward to the CoinSet, which holds all coin state.
     */
    public void update(float deltaTime) {
        coinSet. update(deltaTime);
    }

    public void render(SpriteBatch batch) {
        coinSet. render(batch);
    }

    /**
     * Word patterns the generator draws from. Each constant needs a case in both switch
     * statements, or drawing it places nothing.
     */
    public enum CoinWordPattern {
        GO,
        Arrow,
        ArrowDouble,
        Wave,
        INOX,
        Diamond,
        SLANT1_PATTERN,
        SLANT2_PATTERN,
        SLANT3_PATTERN,
        SOLID_SLANT1_PATTERN,
        SOLID_SLANT2_PATTERN,
        lINE_PATTERN
    }
}
