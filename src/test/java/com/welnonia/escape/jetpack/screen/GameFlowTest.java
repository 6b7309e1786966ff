/*
 * Plays JetPig end to end through the headless driver, tapping in 800x480 menu coordinates. It
 * covers loading, the sliding menu and its popup, a whole run to game over with coins and distance
 * saved, and each game-over button. A fresh driver per test also wipes the saved game.
 */
package com.welnonia.escape.jetpack.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.GameDriver;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Preference.Settings;

/** The desktop jobs from start to game over, through JetPig as the program joins the screens. */
public class GameFlowTest {
	private GameDriver driver;

	@Before
	public void start() {
		driver = new GameDriver(null);
	}

	@Test
	public void loadingEndsInTheMainMenuWithEveryAsset() {
		assertTrue(driver.game.getScreen() instanceof MainMenu);
		assertNotNull(Assets.font2);
		assertNotNull(LoadingScreen.bg);
	}

	@Test
	public void menuSlidesItsButtonsShowsThePopupAndPlays() {
		driver.frames(5);
		// The play button settles at x 300 within 5 frames; each arrow slides the panel over 20
		// frames, to 0 and back.
		assertEquals(300, Assets.menu_playBtn.getX(), 0.01f);
		driver.tap(755, 240); // blinking left arrow
		driver.frames(20);
		assertEquals(0, Assets.menu_playBtn.getX(), 0.01f);
		driver.tap(475, 240); // right arrow
		driver.frames(20);
		assertEquals(300, Assets.menu_playBtn.getX(), 0.01f);
		driver.tap(755, 240);
		driver.frames(20);
		driver.tap(650, 75); // MISSIONS
		driver.frames(2);
		driver.tap(650, 355); // PLAY is ignored while the popup shows
		driver.frames(2);
		assertTrue(driver.game.getScreen() instanceof MainMenu);
		// OK closes the popup, after which PLAY reaches GameScreen within 60 frames, in its ready
		// state.
		driver.tap(400, 150); // OK
		driver.tap(650, 355); // PLAY
		driver.frames(60);
		assertTrue(driver.game.getScreen() instanceof GameScreen);
		assertEquals(GameScreen.GAME_READY, GameScreen.state);
	}

	@Test
	public void aRunLiftsThePigCountsAndEndsInGameOver() {
		Settings.getInstance().setCoins(10);
		driver.game.setGameScreen();
		driver.frames(2);
		// The first tap takes the run from ready to running.
		driver.tap(400, 240);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		driver.frames(30);
		float ground = MainActor.bodyToTrack.body.getPosition().y;
		driver.hold(400, 240, 30);
		float lifted = MainActor.bodyToTrack.body.getPosition().y;
		// Holding for 30 frames lifts the pig more than 1 above its running height; once released,
		// it falls.
		assertTrue(lifted > ground + 1);
		driver.frames(60);
		assertTrue(MainActor.bodyToTrack.body.getPosition().y < lifted);
		// Run coins are set by hand: 10 saved plus 3 gives 13 at game over, and later frames must
		// not add them twice.
		GameScreen.totalCoins = 3;
		float x = MainActor.bodyToTrack.body.getPosition().x;
		MainActor.state = 6;
		for (int i = 0; i < 2000 && driver.game.getScreen() instanceof GameScreen; i++)
			driver.frames(1);
		assertTrue(driver.game.getScreen() instanceof GameOver);
		// The saved distance is at least twice the x at death, since the pig can slide on; with a
		// wiped save it is also the highscore.
		assertTrue(Settings.getInstance().getCurrentDistance() >= (int) (x * 2));
		assertEquals(Settings.getInstance().getCurrentDistance(), Settings.getInstance().getHighscore());
		assertEquals(13, Settings.getInstance().getCoins());
		driver.frames(5);
		assertEquals(13, Settings.getInstance().getCoins());
	}

	@Test
	public void gameOverButtonsLeadOn() {
		// Each button gets a new GameOver, since a tap leaves the screen.
		driver.game.setScreen(new GameOver(driver.game));
		driver.tap(700, 425); // STORE
		assertTrue(driver.game.getScreen() instanceof Store);
		driver.game.setScreen(new GameOver(driver.game));
		driver.tap(250, 75); // MENU
		assertTrue(driver.game.getScreen() instanceof MainMenu);
		driver.game.setScreen(new GameOver(driver.game));
		driver.tap(550, 75); // RESTART
		assertTrue(driver.game.getScreen() instanceof GameScreen);
		assertEquals(GameScreen.GAME_READY, GameScreen.state);
		assertFalse(MainActor.state == 6);
	}
}
