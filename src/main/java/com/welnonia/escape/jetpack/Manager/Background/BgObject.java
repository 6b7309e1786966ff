/*
 * Foreground prop drawn over the wall tiles. Each init picks a random box or sack region and sizes
 * it at 40 pixels per world unit, the same scale Bg uses, so props and tiles share units.
 * Despawning and drawing come from BasicBg.
 */
package com.welnonia.escape.jetpack.Manager.Background;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;

public class BgObject extends BasicBg {

    public void init(float x, float y){
        this.x = x;
        this.y = y;
        this.textureRegion = BgObjectTypes.getRandomBgObjectTypes().textureRegion;
        this.width = this.textureRegion.getRegionWidth() / 40.0f;
        this.height = this.textureRegion.getRegionHeight() / 40.0f;

        this.isActive = true;
    }

    public enum BgObjectTypes{
        BOX1(Assets.box1),
        BOX2(Assets.box2),
        SACK(Assets.sack);

        public TextureRegion textureRegion;
        BgObjectTypes(TextureRegion textureRegion) {
            this.textureRegion = textureRegion;
        }

        public static BgObjectTypes getRandomBgObjectTypes() {
            // Indexes values() with a number below its length, so every pick is a valid constant.
            return BgObjectTypes.values()[Pattern.rand.nextInt(BgObjectTypes.values().length)];
        }
    }
}
