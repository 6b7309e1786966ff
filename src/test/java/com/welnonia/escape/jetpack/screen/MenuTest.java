package com.welnonia.escape.jetpack.screen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.welnonia.escape.jetpack.GameDriver;

public class MenuTest {

	@Test
	public void loadingEndsInTheMainMenu() {
		GameDriver driver = new GameDriver(null);
		assertTrue(driver.game.getScreen() instanceof MainMenu);
		driver.frames(10);
	}
}
