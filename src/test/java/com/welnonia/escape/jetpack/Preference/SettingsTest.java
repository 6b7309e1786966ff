/*
 * Checks Settings on a freshly wiped saved game: the defaults, owned items and utility levels, and
 * the distance-to-highscore rule. boot runs before each test and clears the preferences, so no
 * test sees another test's writes.
 */
package com.welnonia.escape.jetpack.Preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.welnonia.escape.jetpack.GameDriver;

public class SettingsTest {
	private Settings settings;

	@Before
	public void clear() {
		GameDriver.boot();
		settings = Settings.getInstance();
	}

	@Test
	public void defaults() {
		assertTrue(settings.isMusic() && settings.isSound() && settings.isVibration());
		assertEquals(0, settings.getCoins());
		assertEquals(1, settings.getJetpacks(0));
		assertEquals(0, settings.getJetpacks(3));
		assertEquals(0, settings.getProp(0));
		assertEquals(0, settings.getUtilities(2));
		assertEquals(0, settings.getCurrentJetPack());
		assertEquals(-1, settings.getCurrentProp());
		assertEquals(1, settings.getStoreUpdate());
	}

	@Test
	public void ownedItemsAndLevelsAreCountedAsUnlocked() {
		// Setters take the value as a digit char, then the index; a utility level of '3' reads
		// back as 3.
		settings.setJetpacks('1', 2);
		settings.setProps('1', 3);
		settings.setUtilities('3', 1);
		settings.setUtilities('1', 2);
		assertEquals(1, settings.getJetpacks(2));
		assertEquals(0, settings.getJetpacks(1));
		assertEquals(1, settings.getProp(3));
		assertEquals(0, settings.getProp(2));
		assertEquals(3, settings.getUtilities(1));
		assertEquals(0, settings.getUtilities(0));
		// The store count adds the default jetpack 0, jetpack 2, prop 3 and the utility levels 3
		// and 1.
		assertEquals(1 + 1 + 1 + 3 + 1, settings.getStoreUpdate());

		settings.setCurrentJetPack(-1);
		settings.setCurrentProp(3);
		assertEquals(-1, settings.getCurrentJetPack());
		assertEquals(3, settings.getCurrentProp());
	}

	@Test
	public void currentDistanceKeepsTheBestAsHighscore() {
		settings.setCurrentDistance(120);
		// The current distance follows the last call, but the highscore only rises.
		settings.setCurrentDistance(80);
		assertEquals(80, settings.getCurrentDistance());
		assertEquals(120, settings.getHighscore());
		settings.setCurrentDistance(121);
		assertEquals(121, settings.getHighscore());
	}
}
