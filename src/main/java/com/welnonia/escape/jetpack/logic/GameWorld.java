/*
 * Owns the Box2D world and the game objects in it, and advances one frame of simulation. The
 * constructor builds every part once and registers the contact listener. initWorld resets each
 * part for a new run and depends on the particle emitter found during construction. update steps
 * physics first, then advances animations, background, actor, ground and level in that order.
 */
package com.welnonia.escape.jetpack.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Animation.AnimationPool;
import com.welnonia.escape.jetpack.Manager.Background.BackgroundManger;
import com.welnonia.escape.jetpack.Manager.LevelMain;
import com.welnonia.escape.jetpack.Manager.QueryCallbackCustom;
import com.welnonia.escape.jetpack.Obstacles.Ground;
import com.welnonia.escape.jetpack.Preference.Settings;

public class GameWorld {

	public static final int GAME_OVER = 1;
	public static float thetha = 0;
	AnimationPool animPool;
	public int state;

	public Ground ground = null;
	public MainActor actor = null;
	public BackgroundManger bg = null;
	public LevelMain level = null;
	/**
	 * Weak downward gravity of 1.5; the second argument lets resting bodies sleep.
	 */
	public World world = new World(new Vector2(0, -1.5f), true);
	public QueryCallbackCustom queryCallback;
	public ParticleEffect bubbleEffect;
	public ParticleEmitter particleEmitter;

	public GameWorld() {
		// Set before any bodies are created, with this GameWorld passed in so collision effects
		// can reach actor and animPool.
		world.setContactListener(new CollisionDetection(world, this));
		queryCallback = new QueryCallbackCustom();
		ground = new Ground(world);
		actor = new MainActor(world, this);
		bg = new BackgroundManger();
		bubbleEffect = new ParticleEffect();
		bubbleEffect.load(Gdx.files.internal("data/bubbleParticleEffect"), Gdx.files.internal("data"));
		bubbleEffect.start();
		// The effect file must define an emitter named "Untitled". findEmitter returns null
		// otherwise, and setSprites in initWorld would then throw.
		particleEmitter = bubbleEffect.findEmitter("Untitled");
		level = new LevelMain(world, this);
		animPool = new AnimationPool();
	}

	public void initWorld() {
		// Each run takes the jetpack equipped now. With none (-1) nothing is drawn, so any sprite serves.
		particleEmitter.setSprites(new Array<Sprite>(new Sprite[] { Assets.particle[Math.max(0, Settings.getInstance().getCurrentJetPack())] }));
		bg.init();
		ground.init();
		actor.init();
		level.init();
		animPool.init();
	}

	public void update(float deltaTime) {
		// Static and never reset or wrapped here; it grows by 6 on every update.
		thetha += 6.0f;
		// Two fixed 0.025 s steps give 0.05 s of physics per call regardless of deltaTime, so
		// simulation speed follows the frame rate.
		world.step(0.025f, 8, 3);
		world.step(0.025f, 8, 3);
		animPool.update(deltaTime);
		bg.update(deltaTime);
		actor.update(deltaTime);
		ground.update();
		level.update(deltaTime);

	}

}
