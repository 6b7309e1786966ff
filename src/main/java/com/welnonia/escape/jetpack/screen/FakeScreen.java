/*
 * Shows a blank screen briefly, builds the game screen partway through the wait, then hands
 * control to it once the wait is over.
 */
package com.welnonia.escape.jetpack.screen;

import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.tools.Game;

public class FakeScreen extends Screen {

	private static final int MAX_TIME = 3;
	private Screen screen;
	private float time = 0;
	private boolean isInstantited = false;

	public FakeScreen(Game game) {
		super(game, ActionResolver.SCREEN_NAME.FAKE);
	}

	@Override
	public void update(float deltaTime) {
		time += deltaTime;
		if (time > 2 && !isInstantited) {
			isInstantited = true;
			screen = new GameScreen(game);
		}
		// This check comes after the creation step, so even one large delta that jumps past 3
		// creates the screen first and never passes null.
		if (time > MAX_TIME) {
			game.setScreen(screen);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void draw(float deltaTime) {

	}

	@Override
	public void dispose() {

	}

}
