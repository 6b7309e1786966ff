package com.welnonia.escape.jetpack.screen;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.GameDriver;
import com.welnonia.escape.jetpack.Heroes.BaseHero;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;
import com.welnonia.escape.jetpack.Obstacles.ChainSaw;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.logic.GameWorld;

/** Boxes, utilities, props and jetpacks through a running game; patterns are laid by PatterManager. */
public class RideTest {
	private GameDriver driver;
	private GameWorld world;
	private Settings settings;

	/** nextInt answers these values first. */
	public static Random script(int... values) {
		return new Random(7) {
			int i;

			public int nextInt(int bound) {
				return i < values.length ? values[i++] : super.nextInt(bound);
			}
		};
	}

	@Before
	public void start() {
		driver = new GameDriver(null);
		settings = Settings.getInstance();
	}

	private void run() {
		driver.game.setGameScreen();
		driver.tap(400, 240);
		world = ((GameScreen) driver.game.getScreen()).world;
		world.level.levelCompleteDistance = 1e6f; // only the test lays patterns
	}

	private float x() {
		return MainActor.bodyToTrack.body.getPosition().x;
	}

	private void lay(float dx, int... script) {
		Pattern.rand = script(script);
		world.level.pattern.updatePattern(x() + dx);
	}

	/** An upright electric field at the hero's height (r 50, type 3, one, angle 90). */
	private void hazard(float dx) {
		lay(dx, 50, 3, 0, 0, 2, Math.round(Math.max(3, Math.min(8, MainActor.bodyToTrack.body.getPosition().y))) - 3);
	}

	private int until(BooleanSupplier done, int max) {
		int n = 0;
		while (!done.getAsBoolean() && n++ < max)
			driver.frames(1);
		assertTrue(done.getAsBoolean());
		return n;
	}

	@Test
	public void eachBoxGivesItsRideThatRunsCollectsAndEndsInAnEmp() {
		int[] rides = { 1, 3, 4, 5, 7, 2 };
		for (int type = 1; type <= 6; type++) {
			run();
			lay(3, 30, type - 1, 0);
			until(() -> GameScreen.state == GameScreen.GAME_Transtition, 60);
			float at = x();
			assertTrue(until(() -> GameScreen.state == GameScreen.GAME_RUNNING, 300) > 100); // 1.8 s of slides
			assertEquals(rides[type - 1], MainActor.state);
			assertEquals(at, x(), 0.01f); // the world waited and the ride took the pig's place
			int coins = GameScreen.totalCoins;
			for (int y = 0; y < 9; y += 3)
				lay(3, 0, y, 3); // N shapes at 1, 4 and 7: their side columns span the height
			for (int i = 0; i < 4; i++) {
				float x = x();
				driver.frames(50);
				assertTrue("ride " + type + " stalls", x() > x + 10); // 2 units a physics second
			}
			assertTrue(GameScreen.totalCoins > coins);
			BaseHero ride = MainActor.bodyToTrack;
			hazard(4);
			hazard(12);
			until(() -> MainActor.state == 0, 300);
			assertEquals(3, world.world.getBodyCount()); // floor, ceiling, pig: the EMP cleared the rest
			ride.destroy(); // a second destroy leaves the world alone
			assertEquals(3, world.world.getBodyCount());
			assertEquals(GameScreen.GAME_RUNNING, GameScreen.state);
		}
	}

	@Test
	public void utilityBoxesLastAsTheirLevelSays() {
		for (int[] c : new int[][] { { 0, 0, 10, 180 }, { 0, 2, 10, 540 }, { 1, 2, 9, 360 } }) { // box, level, state, frames
			settings.setUtilities((char) ('0' + c[1]), c[0] + 1);
			run();
			lay(3, 38, c[0], 0);
			until(() -> MainActor.state == c[2], 60);
			int coins = GameScreen.totalCoins;
			float x = x();
			lay(14, 0, 5, 14); // a line of 7 coins high above
			driver.frames(60);
			if (c[2] == 10) { // the magnet pulls them to the boosted pig
				assertEquals(coins + 7, GameScreen.totalCoins);
				assertTrue(x() > x + 30);
			}
			assertEquals(c[3], 60 + until(() -> MainActor.state == 0, 600), 3);
		}
		run();
		lay(3, 38, 2, 0);
		until(() -> MainActor.state == 12, 60);
		hazard(4);
		driver.frames(30);
		assertEquals(12, MainActor.state);
		hazard(4);
		until(() -> MainActor.state == 0, 30);
	}

	@Test
	public void aPropStartsOnItsGoldenRideThatAHitStepsDown() {
		int[][] props = { { 8, 1 }, { 11, 4 }, { 13, 3 }, { 14, 5 } };
		for (int i = 0; i < 4; i++) {
			int golden = props[i][0];
			settings.setProps('1', i);
			settings.setCurrentProp(i);
			run();
			assertEquals(golden, MainActor.state);
			driver.frames(20);
			hazard(4);
			until(() -> MainActor.state != golden, 60);
			assertEquals(props[i][1], MainActor.state);
		}
	}

	@Test
	public void bubblesFollowTheHeldPigAndNoJetpackStillPlays() {
		settings.setCurrentJetPack(-1);
		run();
		driver.hold(400, 240, 60);
		assertTrue(MainActor.bodyToTrack.body.getPosition().y > 4);
		for (int jetpack : new int[] { 0, 2 }) {
			settings.setCurrentJetPack(jetpack);
			driver.touched = true;
			driver.frames(1);
			assertEquals(125, world.particleEmitter.getX(), 0.01f);
			assertEquals(MainActor.bodyToTrack.body.getPosition().y * 40 - 15, world.particleEmitter.getY(), 0.01f);
			driver.touched = false;
			driver.frames(1);
			assertEquals(-10, world.particleEmitter.getY(), 0.01f);
		}
		run(); // the next run takes the jetpack equipped since
		assertSame(Assets.particle[2], world.particleEmitter.getSprites().first());
	}

	@Test
	public void aScifiBombKillsThePigItFindsBeside() {
		run();
		lay(0, 50, 7, 0, 0); // one bomb, 20 ahead, falls to the floor; it has no contact, only its query
		until(() -> MainActor.state == 6, 300);
	}

	@Test
	public void aLowLaserBeamKillsThePigRunningInIt() {
		run();
		lay(0, 50, 4, 1, 0); // two beams, at 1.5 and 10; the pig runs at 1.55
		until(() -> MainActor.state == 6, 300);
	}

	@Test
	public void aChainSawHangsFromItsHolder() {
		run();
		lay(8, 50, 2, 0, 0); // one saw
		Array<Body> bodies = new Array<Body>();
		world.world.getBodies(bodies);
		for (Body body : bodies)
			if (body.getUserData() instanceof ChainSaw) {
				float y = body.getPosition().y;
				driver.frames(60);
				assertEquals(y, body.getPosition().y, 0.3f);
				return;
			}
		fail("no saw");
	}
}
