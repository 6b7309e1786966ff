/*
 * Base application listener that owns the shared SpriteBatch and TweenManager and forwards each
 * lifecycle call to the current Screen. create must run first: it creates the Settings instance,
 * makes this object the input processor with back-key catching, registers the sprite tween
 * accessors and asks the subclass for the start screen. Each render frame calls update and then
 * draw on the screen with the frame delta.
 */
package com.welnonia.escape.jetpack.tools;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.Utils.SpriteAccessor;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.screen.Screen;

public abstract class Game implements ApplicationListener, InputProcessor {
	public SpriteBatch batch;
	public TweenManager tweenManager = null;
	public GameScreen gameScreen = null;
	protected Screen screen;

	public Game(ActionResolver _actionResolver) {
		super();
		actionResolver = _actionResolver;

	}

	public void setScreen(Screen screen) {
		// Pauses and disposes the outgoing screen before replacing it, so a screen must already
		// have been set by create; the incoming screen receives no call here.
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
	}

	public ActionResolver actionResolver;

	/**
	 * GameScreen is built only once and then reused; init runs after setScreen, so each switch
	 * re-initialises that same instance.
	 */
	public void setGameScreen() {
		if (gameScreen == null)
			gameScreen = new GameScreen(this);

		setScreen(gameScreen);
		gameScreen.init();
	}

	public Screen getScreen() {
		return screen;
	}

	@Override
	public void create() {
		// The returned instance is unused; the call only makes sure Settings exists before any
		// screen is built.
		Settings.getInstance();
		
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		batch = new SpriteBatch();
		// Registers the accessor for both sprite classes so tweens such as the store slide can
		// target either one.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(TextureAtlas.AtlasSprite.class, new SpriteAccessor());
		tweenManager = new TweenManager();
		screen = getStartScreen();

		Gdx.app.log("VJ", "Game on create called");

	}

	@Override
	public void resume() {
		Gdx.app.log("VJ", "Game on resume called");
		screen.resume();
	}

	@Override
	public void render() {
		screen.update(Gdx.graphics.getDeltaTime());
		screen.draw(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		Gdx.app.log("VJ", "Game on pause called");
		screen.pause();

	}

	@Override
	public void dispose() {
		Gdx.app.log("VJ", "Game on dispose called");
		screen.dispose();
		batch.dispose();
	}

	abstract public Screen getStartScreen();
}
