package com.welnonia.escape.jetpack.Utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * Layers tiled over a width x height view whose own camera moves at speed (pixels per second);
 * each layer scrolls by its parallax ratio of that motion.
 */
public class ParallaxBackground {
	private ParallaxLayer[] layers;
	private OrthographicCamera camera;
	private Vector2 speed = new Vector2();

	public ParallaxBackground(ParallaxLayer[] layers, float width, float height, Vector2 speed) {
		this.layers = layers;
		this.speed.set(speed);
		camera = new OrthographicCamera(width, height);
	}

	/** Draws into the begun batch with the background's own projection; the caller sets its own afterwards. */
	public void render(float delta, SpriteBatch batch) {
		camera.position.add(speed.x * delta, speed.y * delta, 0);
		batch.setProjectionMatrix(camera.projection);
		for (ParallaxLayer layer : layers) {
			float tileWidth = layer.region.getRegionWidth() + layer.padding.x;
			float tileHeight = layer.region.getRegionHeight() + layer.padding.y;
			// The first tile starts at or left of (below) the view's edge, so the view stays covered.
			float startX = -camera.position.x * layer.parallaxRatio.x % tileWidth;
			float startY = -camera.position.y * layer.parallaxRatio.y % tileHeight;
			if (startX > 0) startX -= tileWidth;
			if (startY > 0) startY -= tileHeight;
			for (float x = startX; x < camera.viewportWidth; x += tileWidth)
				for (float y = startY; y < camera.viewportHeight; y += tileHeight)
					batch.draw(layer.region, x + layer.startPosition.x - camera.viewportWidth / 2,
							y + layer.startPosition.y - camera.viewportHeight / 2);
		}
	}
}
