/*
 * Base for pooled animations: holds a sprite that render draws, an active flag and a fixed type,
 * while subclasses supply update and init clears the flag.
 */
package com.welnonia.escape.jetpack.Manager.Animation;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class BaseAnimation {
    protected Sprite sprite;
    /**
     * Set true by AnimationPool.showAnimation, and the pool removes any entry found inactive
     * during its update.
     */
    public boolean isActive;
    final AnimationTypes type;
    public BaseAnimation(Sprite sprite, final AnimationTypes type) {
        this.sprite = sprite;
        isActive = false;
        this.type = type;
    }

    public abstract void update(float delta);
    public void init() {
        isActive = false;
    }

    public enum AnimationTypes {
        BLOOD_SPLASH,
    }

    public void render(SpriteBatch spriteBatch) {
        sprite.draw(spriteBatch);
    }
}
