/*
 * Starts the game in an 800 by 480 desktop window with no action resolver.
 */
package com.welnonia.escape.jetpack;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class JetPigDesktop {

	public static void main(String[] argv) {
	
		
		new LwjglApplication( new JetPig(null), "Doodle Runner", 800, 480);
	}
}
