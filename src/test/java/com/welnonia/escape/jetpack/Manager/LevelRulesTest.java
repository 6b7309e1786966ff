/*
 * Checks level rules on a real GameWorld built over the headless driver. Pattern.rand is replaced
 * by scripted values so each laid pattern is known in advance. Static state such as
 * GameScreen.totalCoins and MainActor.state is set or reset by hand because it outlives a single
 * test.
 */
package com.welnonia.escape.jetpack.Manager;

import static com.welnonia.escape.jetpack.GameDriver.DELTA;
import static com.welnonia.escape.jetpack.screen.RideTest.script;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.welnonia.escape.jetpack.GameDriver;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator.GeneratorEnum;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;
import com.welnonia.escape.jetpack.Manager.newCoins.*;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.logic.GameWorld;
import com.welnonia.escape.jetpack.screen.GameOver;
import com.welnonia.escape.jetpack.screen.GameScreen;

/** Coins, pattern spacing, game over and the actor's state changes. */
public class LevelRulesTest {
	private GameDriver driver;
	private GameWorld world;

	@Before
	public void start() {
		driver = new GameDriver(null);
		world = new GameWorld();
		world.initWorld();
		GameScreen.totalCoins = 0;
	}

	private Vector2 pos() {
		return MainActor.bodyToTrack.body.getPosition();
	}

	@Test
	public void aCoinIsTakenOnceAndTheMagnetPullsUntilItsTimeIsUp() {
		CoinPool pool = new CoinPool(20);
		CoinSet set = new CoinSet(pool);
		set.initSet(5, 2, CoinMatrix.CoinPattern.lINE_PATTERN);
		Rectangle hero = new Rectangle(4.8f, 1.9f, 0.5f, 1); // over the first coin only
		set.update(DELTA, hero);
		set.update(DELTA, hero);
		assertEquals(1, GameScreen.totalCoins);
		// Once the hero is far past the set, one update brings all 20 coins back to the pool.
		hero.x = 30;
		set.update(DELTA, hero);
		assertEquals(20, pool.freeList.size());

		CoinManager coins = new CoinManager();
		Pattern.rand = script(14);
		coins.addRandomPattern(8, 5);
		// With the magnet on for 1, 61 updates of 1/60 (just over 1) collect 8 coins of the
		// scripted pattern for a hero at the origin. An identical pattern then adds none in 120
		// updates, so the pull has ended.
		coins.setMagnetActive(true, 1);
		hero.set(0, 0, 1, 1);
		for (int i = 0; i < 61; i++)
			coins.update(DELTA, hero);
		assertEquals(8, GameScreen.totalCoins);
		Pattern.rand = script(14);
		coins.addRandomPattern(8, 5);
		for (int i = 0; i < 120; i++)
			coins.update(DELTA, hero);
		assertEquals(8, GameScreen.totalCoins);
	}

	@Test
	public void aPatternIsLaidTwentyAheadEveryFifteenAndAnEmpPushesItOn() {
		LevelMain level = world.level;
		float x = pos().x;
		Pattern.rand = script(30, 0, 0); // an attachment box, if laid
		// A pattern is laid only once the pig is within 20 of levelCompleteDistance. At 20.5 ahead
		// nothing is laid and the world keeps 3 bodies; at 19.5 ahead one pattern is laid and the
		// distance moves on by 15, to x + 34.5.
		level.levelCompleteDistance = x + 20.5f;
		level.update(DELTA);
		assertEquals(3, world.world.getBodyCount());
		level.levelCompleteDistance = x + 19.5f;
		level.update(DELTA);
		assertEquals(x + 34.5f, level.levelCompleteDistance, 1e-4f);
		assertEquals(4, world.world.getBodyCount());
		// resetLevelDistace moves the distance on by 40 in state 0 (34.5 to 74.5) but by 20 in
		// state 1 (74.5 to 94.5).
		level.resetLevelDistace();
		assertEquals(x + 74.5f, level.levelCompleteDistance, 1e-4f);
		MainActor.state = 1;
		level.resetLevelDistace();
		assertEquals(x + 94.5f, level.levelCompleteDistance, 1e-4f);
	}

	@Test
	public void theRunEndsOnlyOnceTheDeadPigLiesStillLow() {
		driver.game.setGameScreen();
		driver.tap(400, 240);
		driver.hold(400, 240, 30);
		MainActor.state = 6;
		boolean slid = false;
		float x = 0;
		for (int i = 0; i < 2000 && driver.game.getScreen() instanceof GameScreen; i++) {
			Body pig = MainActor.bodyToTrack.body;
			x = pig.getPosition().x;
			// still is taken before the frame, so the assert checks that GameOver appears on the
			// frame right after the pig is first low and slow, never sooner.
			boolean low = pig.getPosition().y < 1.74f, still = low && pig.getLinearVelocity().x <= 0.1f;
			slid |= low && !still;
			driver.frames(1);
			assertEquals(still, driver.game.getScreen() instanceof GameOver);
		}
		assertTrue(slid);
		assertTrue(driver.game.getScreen() instanceof GameOver);
		// The saved distance is twice the last x, truncated: x 61.3 gives 122.
		assertEquals((int) (x * 2), Settings.getInstance().getCurrentDistance());
	}

	@Test
	public void theActorChangesInPlaceGoesBackOnItsNextUpdateAndStartsClean() {
		MainActor actor = world.actor;
		MainActor.bodyToTrack.body.setTransform(20, 5, 0);
		actor.changeStateTo(1);
		// changeStateTo swaps the bike in at the pig's spot, (20, 5), and the pig's body is
		// destroyed.
		assertEquals(GeneratorEnum.BIKE, MainActor.bodyToTrack.getType());
		assertEquals(20, pos().x, 1e-4f);
		assertEquals(5, pos().y, 1e-4f);
		assertNull(actor.pig.body);
		for (int kind = 0; kind < 10; kind++) { // three of each obstacle kind
			Pattern.rand = script(50, kind, 2, 0);
			world.level.pattern.updatePattern(30 + kind * 20);
		}
		float distance = world.level.levelCompleteDistance;
		// This only marks the change; the state stays 1 until the next update swaps the pig back.
		actor.setCanChangeBackToNormal();
		assertEquals(1, MainActor.state);
		actor.update(DELTA);
		assertEquals(0, MainActor.state);
		assertSame(actor.pig, MainActor.bodyToTrack);
		assertEquals(20, pos().x, 0.5f);
		assertEquals(3, world.world.getBodyCount()); // floor, ceiling, pig: the EMP took every obstacle
		assertEquals(distance + 40, world.level.levelCompleteDistance, 1e-4f);
		actor.changeStateTo(4);
		Pattern.rand = script(50, 2, 2, 0); // chainsaws
		world.level.pattern.updatePattern(40);
		world.initWorld();
		assertEquals(3, world.world.getBodyCount());
		assertEquals(MainActor.START_X, pos().x, 1e-4f);
	}
}
