package com.welnonia.escape.jetpack.Utils;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Constants {
	/** Scratch vectors, reused to avoid allocations each frame. */
	public static final Vector2 tempVector1 = new Vector2();
	public static final Vector2 tempVector2 = new Vector2();
	public static final Vector2 tempVector3 = new Vector2();

	/** Outlines a rectangle; the renderer must already be begun. */
	public static void showShape(ShapeRenderer renderer, Rectangle rect) {
		renderer.rect(rect.x, rect.y, rect.width, rect.height);
	}
}
