package com.welnonia.escape.jetpack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.screen.LoadingScreen;
import com.welnonia.escape.jetpack.screen.MainMenu;
import com.welnonia.escape.jetpack.screen.Screen;
import com.welnonia.escape.jetpack.tools.Game;

/**
 * The game itself: opens on the loading screen and handles the back key (Escape on desktop).
 */
public class JetPig extends Game {

	public JetPig(ActionResolver actionResolver) {
		super(actionResolver);
	}

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}

	/**
	 * Back exits from the menu, pauses a run, and returns to the menu from every other screen
	 * once the assets are loaded.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode != Keys.BACK && keycode != Keys.ESCAPE)
			return false;
		if (screen instanceof MainMenu) {
			if (actionResolver != null)
				actionResolver.showStartAppInter(true);
			else
				Gdx.app.exit();
		} else if (screen instanceof GameScreen) {
			screen.pause();
		} else if (!(screen instanceof LoadingScreen)) {
			setScreen(new MainMenu(this));
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
