package com.welnonia.escape.jetpack;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class JetPigDesktop {

	public static void main(String[] argv) {
	
		
		// There is no Android bridge on desktop, so the game gets null here.
		ActionResolver actionRes=null;
		
		new LwjglApplication( new JetPig(actionRes), "Doodle Runner", 800, 480);
	}
}
