/*
 * Collectible coin backed by a static circular Box2D body in the world that is passed in. The body
 * is created once in the constructor and later moved with setPosition rather than rebuilt. It
 * reports itself as the COIN generator type, and onEMP plays the coin sound.
 */
package com.welnonia.escape.jetpack.Manager.Coin;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;

public class Coin implements CollisionInfo {
    public static final float COIN_WIDTH = 1f;
    public static final float COIN_HEIGHT = 1f;
    public Sprite sprite;
    public Body coinBody;
    public boolean coinEffectShow;
    /**
     * World the body is created in; it is kept only for generateBody.
     */
    private World world;

    public Coin(World world) {
        this.world = world;
        this.coinEffectShow = false;
        generateBody();
    }

    private void generateBody() {
        coinBody = Box2dUtils.createCircle(world,
                BodyDef.BodyType.StaticBody,
                0,
                0.1f,
                0.1f,
                (short) 4,
                (short) 16,
                true);
        // Code that holds only the body can get back to this Coin and its CollisionInfo methods.
        coinBody.setUserData(this);
    }

    public void render(SpriteBatch batch) {
    }

    public float getX() {
        return coinBody.getPosition().x;
    }

    public void setPosition(float x, float y) {
        // Angle 0 resets any rotation. The body is moved in place, so the same Coin can be
        // positioned again and again.
        coinBody.setTransform(x, y, 0);
        setActive(true);
    }

    public void setActive(boolean isActive) {
    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.COIN;
    }

    @Override
    public void onEMP() {
        // Deactivation runs before the sound, in the same call.
        setActive(false);
        Sounds.playSound(Sounds.coin);
    }
}
