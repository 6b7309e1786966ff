/*
 * Settings menu with three toggle rows. update unprojects each new touch into world space and
 * flips the music, sound or vibration flag in the Settings singleton for the row it hits. draw
 * reads the same flags every frame to show an on or off sprite in each row.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.tools.Game;

public class SettingsScreen extends Screen {

	/**
	 * Static, and reset by each constructor; rows at y 275, 175 and 75 with height 90 leave
	 * 10-unit gaps, so a touch hits at most one.
	 */
	public static final Rectangle music = new Rectangle();
	public static final Rectangle sfx = new Rectangle();
	public static final Rectangle vibration = new Rectangle();
	private final Vector3 touchPoint;

	public SettingsScreen(Game game) {
		super(game, ActionResolver.SCREEN_NAME.Settings);
		int x = 450;
		int width = 175;
		int height = 90;

		touchPoint = new Vector3();
		music.set(x, 275, width, height);
		sfx.set(x, 175, width, height);
		vibration.set(x, 75, width, height);

	}

	@Override
	public void update(float deltaTime) {
		// justTouched is true only on the frame a touch begins, so holding a finger toggles once.
		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (music.contains(touchPoint.x, touchPoint.y))
			{
				Settings.getInstance().setMusic(!Settings.getInstance().isMusic());

			}
			else if (sfx.contains(touchPoint.x, touchPoint.y)) {
				Settings.getInstance().setSound(!Settings.getInstance().isSound());
			}
			if (vibration.contains(touchPoint.x, touchPoint.y)) {
				Settings.getInstance().setVibration(
						!Settings.getInstance().isVibration());
			}
		}

	}

	@Override
	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.over_base.draw(batch);
		Assets.settings_all.draw(batch);
		Assets.settings_title.draw(batch);
		if (Settings.getInstance().isMusic()) {
			// The off sprite sits 5 units left of the on sprite; the music row draws 20 above its
			// rectangle base, the other rows 30.
			batch.draw(Assets.settings_onButton, music.x + 50, music.y + 20);
		} else {
			batch.draw(Assets.settings_offButton, music.x + 45, music.y + 20);
		}
		if (Settings.getInstance().isSound()) {
			batch.draw(Assets.settings_onButton, sfx.x + 50, sfx.y + 30);
		} else {
			batch.draw(Assets.settings_offButton, sfx.x + 45, sfx.y + 30);
		}
		if (Settings.getInstance().isVibration()) {
			batch.draw(Assets.settings_onButton, vibration.x + 50,
					vibration.y + 30);
		} else {
			batch.draw(Assets.settings_offButton, vibration.x + 45,
					vibration.y + 30);
		}
		batch.end();
	}

	@Override
	public void dispose() {

	}

}
