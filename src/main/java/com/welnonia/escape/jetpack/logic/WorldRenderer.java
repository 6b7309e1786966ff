/*
 * Draws one frame of the game world through a 20 by 12 unit orthographic camera that follows the
 * tracked body forward, over a two-layer parallax backdrop. init restores the camera and the two
 * death animations' timers for a new run. render moves the camera and then draws parallax,
 * background, level pattern, actor and animations inside one batch, back to front.
 */
package com.welnonia.escape.jetpack.logic;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Utils.ParallaxBackground;
import com.welnonia.escape.jetpack.Utils.ParallaxLayer;

public class WorldRenderer {

	private static final float FRUSTUM_WIDTH = 20.0f;
	private static final float FRUSTUM_HEIGHT = 12.0f;

	GameWorld world;
	OrthographicCamera cam;
	SpriteBatch batch;
	public ParallaxBackground parallax;
	float inverse = 0.2f;

	public WorldRenderer(SpriteBatch batch, GameWorld world) {
		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// Centering at half the frustum puts world (0,0) at the bottom-left of the view.
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		ParallaxLayer[] parallaxLayers = new ParallaxLayer[] {
				new ParallaxLayer(Assets.forestParallex, new Vector2(0.1f, 0), new Vector2(0, 0), new Vector2(0, 0)),
				new ParallaxLayer(Assets.forestParallexAbove, new Vector2(0.5f, 0), new Vector2(0, 150), new Vector2(0, 400)) };
		parallax = new ParallaxBackground(parallaxLayers, 800, 480, new Vector2(0, 0.7f));
	}

	public void init() {
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		cam.update();
		Assets.pigDead.stateTime1 = 0;
		Assets.pigElectricDeath.stateTime1 = 0;
	}

	public void render(float deltaTime) {
		// The camera only advances: at body x 12 it moves to 12 + 6.67 = 18.67, and it stays put
		// when the body moves back.
		if (MainActor.bodyToTrack.body.getPosition().x + FRUSTUM_WIDTH / 3 > cam.position.x)
			cam.position.x = MainActor.bodyToTrack.body.getPosition().x + FRUSTUM_WIDTH / 3;
		// states 7, 2 and 9 shake the camera vertically
		if (MainActor.state == 7 || MainActor.state == 2 || MainActor.state == 9) {
			// Starting at y 6 with inverse 0.2, y goes 6.2, 6.0, 6.2 and so on; inverse keeps its
			// sign between shakes, so a later shake may swing down to 5.8 first.
			cam.position.y += inverse;
			inverse *= -1;
		} else if (cam.position.y != FRUSTUM_HEIGHT / 2)
			cam.position.y = FRUSTUM_HEIGHT / 2;
		cam.update();
		batch.begin();
		parallax.render(deltaTime, batch);
		// Set after the parallax draws, so only the world layers use camera units; the parallax
		// uses whatever matrix the batch already had.
		batch.setProjectionMatrix(cam.combined);
		world.bg.render(batch);
		world.level.pattern.render(batch);
		world.actor.render(batch);
		world.animPool.render(batch);
		batch.end();
	}
}
