/*
 * Common base for Box2D-driven characters. init has the subclass build its body through
 * createBody, stores the hero as the body's user data so contact handling can get back to it, then
 * places the body at (x, y) with angle zero.
 */
package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Manager.interfaces.CollisionInfo;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public abstract class BaseHero implements CollisionInfo {
    public Body body;
    public Rectangle bounds;
    protected World world;
    protected GameWorld gameWorld;

    public BaseHero(World world, GameWorld gameWorld) {
        this.world = world;
        this.gameWorld = gameWorld;
        bounds=null;
    }
    public void init(float x, float y){
        createBody();
        body.setUserData(this);
        body.setTransform(x, y, 0);
    }

    public abstract void update(float deltaTime);

    public void onEMP() {
    }

    /**
     * Nulling body makes a second call do nothing.
     */
    public void destroy() {
        if (body != null) {
            world.destroyBody(body);
            body = null;
        }
    }

    public abstract void render(SpriteBatch batcher);

    protected abstract void createBody();

    /**
     * bounds starts null here, so only subclasses that create a Rectangle get an outline drawn.
     */
    public void showShapeRenderer(ShapeRenderer renderer) {
        if(bounds!=null)
            Constants.showShape(renderer,bounds);
    }


}
