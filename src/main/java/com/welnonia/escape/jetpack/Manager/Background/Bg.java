/*
 * Wall tile that picks a random texture on each init and sizes itself from the region's pixel size
 * at 40 pixels per world unit. On render it also draws a pipe strip across its full width at the
 * fixed height 11.1.
 */
package com.welnonia.escape.jetpack.Manager.Background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;

public class Bg extends BasicBg {

    /**
     * Computed once when the class is first used, so Assets.pipe must already be loaded at that
     * point.
     */
    private static final float PIPE_HEIGHT = Assets.pipe.getRegionHeight()/ 40.0f;

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        batch.draw(Assets.pipe, x, 11.1f, width, PIPE_HEIGHT);
    }

    public void init(float x, float y){
        this.x = x;
        this.y = y;
        this.textureRegion = BgTypes.getRandomBgTypes().textureRegion;
        // For example, a 400-pixel-wide region gives a tile 10 units wide.
        this.width = this.textureRegion.getRegionWidth() / 40.0f;
        this.height = this.textureRegion.getRegionHeight() / 40.0f;

        this.isActive = true;
    }

    public enum BgTypes{
        normalBg(Assets.casualBG),
        smallWindow(Assets.smallFrame),
        largeWindow(Assets.bigFrame);

        public TextureRegion textureRegion;
        BgTypes(TextureRegion textureRegion) {
            this.textureRegion = textureRegion;
        }

        public static BgTypes getRandomBgTypes() {
            // Each constant is equally likely when nextInt(n) returns values from 0 to n-1.
            return BgTypes.values()[Pattern.rand.nextInt(BgTypes.values().length)];
        }
    }
}
