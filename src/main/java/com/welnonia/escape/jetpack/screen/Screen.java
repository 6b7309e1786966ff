/*
 * Base for the screens: builds an 800x480 camera centered at (400, 240), so world coordinates span
 * 0–800 by 0–480 on any device, and points the game's shared SpriteBatch at it.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.tools.Game;

public abstract class Screen {
	
	protected Game game;
	protected OrthographicCamera cam;
	protected SpriteBatch batch;
	
	public Screen( Game game , ActionResolver.SCREEN_NAME screen_name) {	
		this.game = game;
		cam = new OrthographicCamera(800, 480);
		cam.position.set(400, 240, 0);
		cam.update();
		batch  = game.batch;
		// The batch is shared, so each new screen resets its projection to its own camera.
		batch.setProjectionMatrix(cam.combined);
		
	}
	
	public abstract void update(float deltaTime);
	public abstract void draw(float deltaTime);
	
	public void pause(){
		
		
	}
	public void resume(){
		
	}
	
	public abstract void dispose();
	

}
