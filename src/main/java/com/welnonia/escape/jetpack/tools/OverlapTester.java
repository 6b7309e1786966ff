/*
 * Static wrappers that delegate rectangle-overlap and point-in-rectangle checks straight to
 * libGDX's Rectangle.
 */
package com.welnonia.escape.jetpack.tools;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.overlaps(r2);
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}
