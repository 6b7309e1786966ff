/*
 * Keeps a floor edge at height 0.8 and a ceiling edge at height 11 under the hero, each a 60-unit
 * kinematic chain, by leapfrogging both forward as the hero advances. init puts both back at the
 * origin for a new run.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;

public class Ground {
    public Body groundBody;
    public Body upperBody;
    private int groundWidth = 60;

    public Ground(World world){
        initGround(world);
    }

    private void initGround (World world) {

        Vector2[] verticesGround = {new Vector2(0, 0.8f),
                new Vector2(groundWidth, 0.8f)};
        Vector2[] verticesUpper = {new Vector2(0,11.0f),
                new Vector2(groundWidth,11.0f)};

        groundBody = Box2dUtils.createChainShape(world, BodyDef.BodyType.KinematicBody,verticesGround,
                1.0f,0.0f, (short) 8, (short) 22);

        upperBody = Box2dUtils.createChainShape(world, BodyDef.BodyType.KinematicBody,verticesUpper,
                1.0f,0.0f, (short) 8, (short) 22);
        groundBody.setUserData("ground");
    }


    public void update() {
        // shift the floor and ceiling forward once the hero has passed far enough
        if (groundBody.getPosition().x + 40.0f < MainActor.bodyToTrack.body.getPosition().x) {
            // A jump of 35 keeps the hero over the edges: a span covering 0 to 60 moves to 35 to
            // 95 once the hero passes x 40. Y is set to 0 because the heights live in the
            // vertices.
            groundBody.setTransform((groundBody.getPosition().x + 35.0f),0,0);
            upperBody.setTransform((upperBody.getPosition().x + 35.0f),0,0);

        }
    }


    public void init() {
        groundBody.setTransform(0,0,0);
        upperBody.setTransform(0,0,0);

    }

}
