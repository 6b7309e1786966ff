/*
 * Steps the real JetPig one frame at a time with no window or GPU. The constructor keeps a fixed
 * order: boot first, then the graphics, GL and input fakes, then create, then frames until loading
 * ends. Tests then set touched, x and y, or call hold, tap and back, before calling frames.
 */
package com.welnonia.escape.jetpack;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.welnonia.escape.jetpack.screen.LoadingScreen;

/**
 * Runs JetPig headless: libGDX's headless backend gives files, preferences and silent audio, GL is
 * a mock that reports every shader as compiled, and touches are scripted in 800x480 screen space.
 */
public class GameDriver {
	public static final float DELTA = 1 / 60f;
	public final JetPig game;
	public boolean touched, justTouched;
	public int x, y;

	/** Starts libGDX once, with the saved game in ~/.prefs-test/ instead of the player's, and clears it. */
	public static void boot() {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate stops the headless loop from rendering, so frames run only when a
			// test calls frames.
			config.updatesPerSecond = -1;
			config.preferencesDirectory = ".prefs-test/";
			new HeadlessApplication(new ApplicationAdapter() {
			}, config);
		}
		Gdx.app.getPreferences("JetPig").clear();
		Gdx.app.getPreferences("JetPig").flush();
	}

	public GameDriver(ActionResolver actionResolver) {
		boot();
		// Replaces the graphics that boot's backend installed, so it must come after boot and
		// before JetPig is created.
		Gdx.graphics = new MockGraphics() {
			public float getDeltaTime() { return DELTA; }
			public int getWidth() { return 800; }
			public int getHeight() { return 480; }
			public int getBackBufferWidth() { return 800; }
			public int getBackBufferHeight() { return 480; }
		};
		GL20 gl = mock(GL20.class);
		// Nonzero handles, plus a status of 1 written into the query buffer, make every shader
		// compile and program link check pass.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.gl30 = null;
		Gdx.input = new MockInput() {
			// Keeps the processor a screen installs so back can reach it directly.
			InputProcessor processor;
			public boolean isTouched() { return touched; }
			public boolean isTouched(int pointer) { return pointer == 0 && touched; }
			public boolean justTouched() { return justTouched; }
			public int getX() { return x; }
			public int getY() { return y; }
			public void setInputProcessor(InputProcessor p) { processor = p; }
			public InputProcessor getInputProcessor() { return processor; }
		};
		game = new JetPig(actionResolver);
		game.create();
		// Every test thus starts past loading, normally at the main menu.
		while (game.getScreen() instanceof LoadingScreen)
			frames(1);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			// Cleared after each render, so a press reads as just touched on one frame only.
			justTouched = false;
		}
	}

	/** Presses at (worldX, worldY) of the 800x480 menu camera, holds for the frames, releases. */
	public void hold(float worldX, float worldY, int frames) {
		x = (int) worldX;
		// Screen y grows downward against the 480 height: worldY 75 gives y 405, while worldY 240
		// stays 240.
		y = (int) (480 - worldY);
		touched = justTouched = true;
		frames(frames);
		// Only touched needs releasing; the first frame already cleared justTouched.
		touched = false;
	}

	public void tap(float worldX, float worldY) {
		hold(worldX, worldY, 1);
	}

	public void back() {
		Gdx.input.getInputProcessor().keyDown(com.badlogic.gdx.Input.Keys.ESCAPE);
	}
}
