package com.welnonia.escape.jetpack.Preference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The saved game state. Owned items are digit strings, one digit per item: 1 owned, 0 not (for
 * utilities the digit is the upgrade level 0..3). Every set is flushed at once.
 */
public class Settings {
	private static Settings instance;
	private final Preferences prefs;

	private Settings() {
		prefs = Gdx.app.getPreferences("JetPig");
	}

	public static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
		return instance;
	}

	private void put(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	private void put(String key, int value) {
		prefs.putInteger(key, value);
		prefs.flush();
	}

	private String items(String key) {
		// Jetpack 0 is owned from the start.
		String none = "000";
		if (key.equals("jetpacks"))
			none = "1000";
		else if (key.equals("props"))
			none = "0000";
		return prefs.getString(key, none);
	}

	private void setItem(String key, char digit, int index) {
		StringBuilder s = new StringBuilder(items(key));
		s.setCharAt(index, digit);
		prefs.putString(key, s.toString());
		prefs.flush();
	}

	public boolean isMusic() {
		return prefs.getBoolean("music", true);
	}

	public void setMusic(boolean music) {
		put("music", music);
	}

	public boolean isSound() {
		return prefs.getBoolean("sound", true);
	}

	public void setSound(boolean sound) {
		put("sound", sound);
	}

	public boolean isVibration() {
		return prefs.getBoolean("vibration", true);
	}

	public void setVibration(boolean vibration) {
		put("vibration", vibration);
	}

	public int getCoins() {
		return prefs.getInteger("coins", 0);
	}

	public void setCoins(int coins) {
		put("coins", coins);
	}

	public int getJetpacks(int index) {
		return items("jetpacks").charAt(index) - '0';
	}

	public void setJetpacks(char digit, int index) {
		setItem("jetpacks", digit, index);
	}

	public int getProp(int index) {
		return items("props").charAt(index) - '0';
	}

	public void setProps(char digit, int index) {
		setItem("props", digit, index);
	}

	/** Upgrade level 0..3 of utility index. */
	public int getUtilities(int index) {
		return items("utilities").charAt(index) - '0';
	}

	public void setUtilities(char digit, int index) {
		setItem("utilities", digit, index);
	}

	/** The equipped jetpack, -1 for none. */
	public int getCurrentJetPack() {
		return prefs.getInteger("currentJetPack", 0);
	}

	public void setCurrentJetPack(int index) {
		put("currentJetPack", index);
	}

	/** The equipped prop, -1 for none. */
	public int getCurrentProp() {
		return prefs.getInteger("currentProp", -1);
	}

	public void setCurrentProp(int index) {
		put("currentProp", index);
	}

	public int getCurrentDistance() {
		return prefs.getInteger("currentDistance", 0);
	}

	/** Saves the last run's distance and keeps the best one as the high score. */
	public void setCurrentDistance(int distance) {
		if (distance > getHighscore())
			prefs.putInteger("highscore", distance);
		put("currentDistance", distance);
	}

	public int getHighscore() {
		return prefs.getInteger("highscore", 0);
	}

	/** Store items unlocked: owned jetpacks and props plus the utility levels reached. */
	public int getStoreUpdate() {
		int count = 0;
		for (char digit : (items("jetpacks") + items("props") + items("utilities")).toCharArray())
			count += digit - '0';
		return count;
	}
}
