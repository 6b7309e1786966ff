/*
 * Drives the game's screens end to end through a GameDriver, which feeds taps at screen
 * coordinates, back presses and frame steps into a JetPig game. Each test then checks the Settings
 * singleton and the static state fields of GameScreen and MainActor. Helpers open the store, slide
 * the menu to a button, press the buy spot, or read private fields by reflection. Coordinates are
 * pixels on the game's screen, with y counted as the screens expect.
 */
package com.welnonia.escape.jetpack.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.GameDriver;
import com.welnonia.escape.jetpack.JetPig;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Preference.Settings;

/** Pause overlay, store, settings and the back key, driven by touches through JetPig. */
public class ScreensTest {
	private GameDriver driver;
	private Settings settings;

	@Before
	public void start() {
		// A null ActionResolver; the last test builds its own driver with a mock to see the call
		// that back makes in the menu.
		driver = new GameDriver(null);
		settings = Settings.getInstance();
	}

	/**
	 * getDeclaredField only looks at the runtime class itself, so a field declared on a superclass
	 * throws NoSuchFieldException.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private Vector2 pig() {
		// Returns the body's live position vector, so callers copy it (cpy) when they need the
		// value to stay fixed.
		return MainActor.bodyToTrack.body.getPosition();
	}

	/** Slides the menu buttons in and presses the one at height y. */
	private void menuTo(float y) {
		// The first tap slides the buttons in and 20 frames let the slide finish; the later 60
		// frames cover the switch to the next screen.
		driver.tap(755, 240);
		driver.frames(20);
		driver.tap(650, y);
		driver.frames(60);
	}

	private Store store() {
		driver.game.setScreen(new Store(driver.game));
		// One frame runs before getScreen is read, and the cast fails unless the Store is then the
		// current screen.
		driver.frames(1);
		return (Store) driver.game.getScreen();
	}

	private void buy() {
		// The same spot buys, equips or unequips, whichever tab is open.
		driver.tap(555, 85);
	}

	@Test
	public void pauseOverlayMutesResumesRetriesAndLeaves() {
		driver.game.setGameScreen();
		Vector2 start = pig().cpy();
		// The first tap starts the run, so the pause button at the top right has a running game to
		// pause.
		driver.tap(400, 240);
		driver.frames(20);
		driver.tap(780, 25);
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		float x = pig().x;
		driver.frames(10);
		// Ten paused frames must leave x exactly unchanged, which shows the physics is frozen.
		assertEquals(x, pig().x, 0);
		// One button mutes music and sound together; the second tap turns both back on.
		driver.tap(115, 420);
		assertFalse(settings.isMusic() || settings.isSound());
		driver.tap(115, 420);
		assertTrue(settings.isMusic() && settings.isSound());
		driver.tap(400, 300);
		assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		driver.frames(10);
		assertTrue(pig().x > x);
		driver.tap(780, 25);
		// A nonzero actor state is planted so the retry can be seen resetting it to 0.
		MainActor.state = 6;
		driver.tap(400, 220);
		assertEquals(GameScreen.GAME_READY, GameScreen.state);
		assertEquals(0, MainActor.state);
		assertEquals(start, pig());
		driver.tap(400, 240);
		driver.tap(780, 25);
		driver.tap(400, 140);
		assertTrue(driver.game.getScreen() instanceof MainMenu);
	}

	@Test
	public void jetpackSlidesBuysOnlyWithEnoughCoinsAndEquipsInTurn() throws Exception {
		PopUp popup = (PopUp) field(store(), "popup");
		driver.tap(683, 205);
		driver.frames(2);
		driver.tap(683, 205); // ignored while the slide runs
		driver.frames(30);
		// The first jetpack has slid fully off to the left, to minus its own width, so the next
		// one is shown.
		assertEquals(-Assets.storeJetpack[0].getWidth(), Assets.storeJetpack[0].getX(), 0.01f);
		// One coin short of the 5000 price only opens the popup.
		settings.setCoins(4999);
		buy();
		assertTrue(popup.canRender);
		settings.setCoins(5000);
		buy(); // the popup takes every touch
		assertEquals(0, settings.getJetpacks(1));
		// This tap closes the popup; only then does a buy at exactly 5000 go through and leave 0
		// coins.
		driver.tap(400, 156);
		assertFalse(popup.canRender);
		buy();
		assertEquals(1, settings.getJetpacks(1));
		assertEquals(0, settings.getCoins());
		// Buying an owned jetpack equips it (1); a further press unequips it (-1).
		buy();
		assertEquals(1, settings.getCurrentJetPack());
		buy();
		assertEquals(-1, settings.getCurrentJetPack());
	}

	@Test
	public void propsTabBuysAndEquipsProps() {
		store();
		driver.tap(135, 255);
		driver.tap(683, 205);
		driver.frames(30);
		settings.setCoins(4000);
		buy();
		assertEquals(1, settings.getProp(1));
		assertEquals(0, settings.getCoins());
		buy();
		assertEquals(1, settings.getCurrentProp());
		buy();
		assertEquals(-1, settings.getCurrentProp());
	}

	@Test
	public void utilitiesUpgradeToLevelThreeAtRisingCostAndTheMenuCountsThem() throws Exception {
		store();
		driver.tap(135, 195);
		settings.setCoins(8000);
		// From 8000 the upgrades cost 500, 2500 and 5000: 8000-500=7500, 7500-2500=5000,
		// 5000-5000=0.
		int[] coinsLeft = { 7500, 5000, 0 };
		for (int level = 1; level <= 3; level++) {
			buy();
			assertEquals(level, settings.getUtilities(0));
			assertEquals(coinsLeft[level - 1], settings.getCoins());
		}
		settings.setCoins(10000);
		// At level 3 a buy changes nothing, so the 10000 coins stay.
		buy();
		assertEquals(3, settings.getUtilities(0));
		assertEquals(10000, settings.getCoins());
		driver.tap(135, 77); // BACK
		assertEquals(4, field(driver.game.getScreen(), "storeUnlocked"));
	}

	@Test
	public void storeOpensFromTheMenuAndPlays() {
		menuTo(255);
		assertTrue(driver.game.getScreen() instanceof Store);
		driver.tap(730, 77);
		assertTrue(driver.game.getScreen() instanceof GameScreen);
		assertEquals(GameScreen.GAME_READY, GameScreen.state);
	}

	@Test
	public void settingsSwitchOneAtATimeAndStay() {
		menuTo(165);
		assertTrue(driver.game.getScreen() instanceof SettingsScreen);
		driver.tap(537, 320);
		assertFalse(settings.isMusic());
		assertTrue(settings.isSound());
		driver.tap(537, 220);
		assertFalse(settings.isSound());
		assertTrue(settings.isVibration());
		driver.tap(537, 120);
		assertFalse(settings.isVibration());
		// After leaving and reopening, each switch is still off, so three taps turn all of them
		// back on.
		driver.back();
		menuTo(165);
		driver.tap(537, 320);
		driver.tap(537, 220);
		driver.tap(537, 120);
		assertTrue(settings.isMusic() && settings.isSound() && settings.isVibration());
	}

	@Test
	public void backPausesARunAndLeadsToTheMenuFromOtherScreens() {
		JetPig game = driver.game;
		game.setGameScreen();
		driver.tap(400, 240);
		driver.back();
		assertEquals(GameScreen.GAME_PAUSED, GameScreen.state);
		for (int i = 0; i < 3; i++) {
			game.setScreen(i == 0 ? new Store(game) : i == 1 ? new SettingsScreen(game) : new GameOver(game));
			driver.back();
			assertTrue(game.getScreen() instanceof MainMenu);
		}
	}

	@Test
	public void backInTheMenuExits() {
		Application app = Gdx.app;
		// exit is stubbed on a spy so the call can be checked without running the real exit;
		// finally puts the real app back for later tests.
		Gdx.app = spy(app);
		doNothing().when(Gdx.app).exit();
		try {
			driver.back();
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
		ActionResolver resolver = mock(ActionResolver.class);
		new GameDriver(resolver).back();
		verify(resolver).showStartAppInter(true);
	}
}
