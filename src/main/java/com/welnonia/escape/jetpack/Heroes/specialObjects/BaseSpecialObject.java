/*
 * Base for special heroes that absorb EMP hits. Each onEMP call adds one to life, init resets it
 * to zero, and update destroys the body once life reaches MAX_LIFE, which is 2.
 */
package com.welnonia.escape.jetpack.Heroes.specialObjects;

import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.BaseHero;
import com.welnonia.escape.jetpack.logic.GameWorld;

public abstract class BaseSpecialObject extends BaseHero {
    public static final int MAX_LIFE = 2;

    protected int life;

    public BaseSpecialObject(World world, GameWorld gameWorld) {
        super(world, gameWorld);
    }

    @Override
    public void init(float x, float y) {
        super.init(x, y);
        life = 0;
    }

    @Override
    public void update(float deltaTime) {
        if (life >= MAX_LIFE)
            destroy();
    }

    @Override
    public void destroy() {
        // The null guard makes repeated destroy calls do nothing. The life counter is cleared
        // together with the body.
        if (body != null) {
            world.destroyBody(body);
            life = 0;
            body = null;
        }
    }

    @Override
    public void onEMP() {
        life++;
    }
}
