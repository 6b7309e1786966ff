package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.specialObjects.Fart;
import com.welnonia.escape.jetpack.Heroes.specialObjects.GoldenApe;
import com.welnonia.escape.jetpack.Heroes.specialObjects.GoldenBike;
import com.welnonia.escape.jetpack.Heroes.specialObjects.GoldenBird;
import com.welnonia.escape.jetpack.Heroes.specialObjects.GoldenBucket;
import com.welnonia.escape.jetpack.Heroes.specialObjects.GoldenHorse;
import com.welnonia.escape.jetpack.Heroes.specialObjects.Teleportation;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.logic.GameWorld;

/**
 * Keeps one hero per state and switches between them; only the current hero (bodyToTrack) owns a
 * body. States: 0 pig, 1 Bike, 2 SuperPig, 3 GravityApe, 4 MetalBird, 5 WoodenHorse, 6 dead pig,
 * 7 Rocket, 8 GoldenBike, 9 Teleportation, 10 Fart, 11 GoldenBird, 12 GoldenBucket, 13 GoldenApe,
 * 14 GoldenHorse.
 */
public class MainActor {
    public static final float START_X = 3.5f, START_Y = 3f;
    /** A new hero starts at least this high, so wheels and tall bodies clear the floor at 0.8. */
    private static final float MIN_Y = 2.5f;
    /** The golden state that each prop (0..3) starts the run in. */
    private static final int[] PROP_STATES = {8, 11, 13, 14};
    public static int state;
    public static BaseHero bodyToTrack;
    public Piggy pig;
    public GoldenBucket goldenBucket;
    public GoldenBike goldenBike;
    public GoldenBird goldenBird;
    public GoldenApe goldenApe;
    public GoldenHorse goldenHorse;
    private final BaseHero[] heroes;
    private final GameWorld gameWorld;
    private boolean canChangeBackToNormal;

    public MainActor(World world, GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        pig = new Piggy(world, gameWorld);
        goldenBucket = new GoldenBucket(world, gameWorld);
        goldenBike = new GoldenBike(world, gameWorld);
        goldenBird = new GoldenBird(world, gameWorld);
        goldenApe = new GoldenApe(world, gameWorld);
        goldenHorse = new GoldenHorse(world, gameWorld);
        // Indexed by state; the pig serves both 0 and 6.
        heroes = new BaseHero[]{pig, new Bike(world, gameWorld), new SuperPig(world, gameWorld), new GravityApe(world, gameWorld),
                new MetalBird(world, gameWorld), new WoodenHorse(world, gameWorld), pig, new Rocket(world, gameWorld), goldenBike,
                new Teleportation(world, gameWorld), new Fart(world, gameWorld), goldenBird, goldenBucket, goldenApe, goldenHorse};
    }

    /**
     * Starts a run: the body left from the last run goes, then the pig, or the golden vehicle of
     * the equipped prop, starts at the start place.
     */
    public void init() {
        for (BaseHero hero : heroes)
            if (hero.body != null)
                hero.destroy();
        canChangeBackToNormal = false;
        int prop = Settings.getInstance().getCurrentProp();
        if (prop < 0)
            state = 0;
        else
            state = PROP_STATES[prop];
        bodyToTrack = heroes[state];
        bodyToTrack.init(START_X, START_Y);
    }

    public void update(float delta) {
        bodyToTrack.update(delta);
        if (canChangeBackToNormal)
            changeBackToNormal();
    }

    public void render(SpriteBatch batch) {
        bodyToTrack.render(batch);
    }

    /**
     * Must run outside a world step: it destroys the current hero's body and creates the new one
     * where the old one was.
     */
    public void changeStateTo(int newState) {
        float x = bodyToTrack.body.getPosition().x, y = Math.max(bodyToTrack.body.getPosition().y, MIN_Y);
        bodyToTrack.destroy();
        state = newState;
        bodyToTrack = heroes[state];
        bodyToTrack.init(x, y);
    }

    public void changeBackToNormal() {
        canChangeBackToNormal = false;
        changeStateTo(0);
        gameWorld.level.pattern.onEmp();
    }

    /** Called from the contact listener inside a world step, so update makes the change. */
    public void setCanChangeBackToNormal() {
        canChangeBackToNormal = true;
    }
}
