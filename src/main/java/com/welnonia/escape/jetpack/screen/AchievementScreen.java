/*
 * Renders a static achievements page: each frame clears to black and draws the shared loading
 * background and fixed asset sprites in one batch, while update is empty, so the screen responds
 * to no input.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.tools.Game;

public class AchievementScreen extends Screen {

	public AchievementScreen(Game game) {
		super(game, ActionResolver.SCREEN_NAME.ACHIEVEMENT);
	}

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Draw Textures
		batch.begin();
		// Sprites drawn later cover earlier ones, so the background must be drawn first.
		LoadingScreen.bg.draw(batch);
		Assets.spark.draw(batch);
		Assets.item_popup.draw(batch);
		Assets.item_popup_up.draw(batch);
		Assets.item_title.draw(batch);
		Assets.item_pig.draw(batch);
		Assets.item_backBtn.draw(batch);

		batch.end();
	}

	@Override
	public void dispose() {

	}
}
