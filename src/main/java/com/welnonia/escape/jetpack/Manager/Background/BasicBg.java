/*
 * Base class for scrolling background pieces. An active piece draws its region at x, y, width and
 * height. It deactivates once its right edge falls more than 10 units behind the tracked body, and
 * its owner must call init again to reuse it.
 */
package com.welnonia.escape.jetpack.Manager.Background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welnonia.escape.jetpack.Heroes.MainActor;

public class BasicBg {
    public float x, y, width, height;
    public TextureRegion textureRegion;
    public boolean isActive;

    public void destroy() {
        this.isActive = false;
    }

    public void update(float deltaTime) {
        if (isActive) {
            if (MainActor.bodyToTrack.body.getPosition().x - 10 > (x + width)) {
                destroy();
            }
        }
    }

    public void render(SpriteBatch batch) {
        if (isActive) {
            batch.draw(textureRegion, x, y, width, height);
        }
    }
}
