/*
 * Defines the button identifiers and the single callback that a listener implements to receive a
 * button press.
 */
package com.welnonia.escape.jetpack.screen.Button;

public interface ButtonCallback {
	enum ButtonType {
		play, store, settings, missions, leftArrow, rightArrow, fbLogin, restart, menu, personal, global, friends, jetpack, props, utilities, back, buy, resume, retry, fb_invite, fb_store, sound
	}

	public void onPressed(ButtonType buttonType);
}
