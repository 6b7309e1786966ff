package com.welnonia.escape.jetpack.Obstacles.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.logic.GameWorld;

/**
 * A pooled level object: updatePosition builds its body and activates it, destroyBody frees it for
 * reuse. The body's user data is the actor itself.
 */
public abstract class BaseActor implements CollisionInfo {
    /** How far behind the tracked body an actor is dropped. */
    public static final float DROP_DISTANCE = 10;
    protected World world;
    protected GameWorld gameWorld;
    public Body body;
    public boolean isActive;

    public BaseActor(World world, GameWorld gameWorld) {
        this.world = world;
        this.gameWorld = gameWorld;
    }

    public void update(float delta) {
        if (isActive && body.getPosition().x + DROP_DISTANCE < MainActor.bodyToTrack.body.getPosition().x)
            destroyBody();
    }

    public abstract void render(SpriteBatch batch);

    public abstract void updatePosition(int count, int counter, float x, float y);

    public abstract void createBody(float x, float y);

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
    }

    public void destroyBody() {
        if (body != null) {
            world.destroyBody(body);
            body = null;
        }
        isActive = false;
    }

    @Override
    public void onEMP() {
        destroyBody();
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }
}
