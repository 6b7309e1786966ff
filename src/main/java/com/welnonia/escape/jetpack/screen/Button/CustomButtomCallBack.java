/*
 * Turns a touch into a button press. It tests whether a world-space point lies inside a sprite's
 * bounding rectangle and, on a hit, passes the button's type to the stored ButtonCallback and
 * returns true.
 */
package com.welnonia.escape.jetpack.screen.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.screen.Button.ButtonCallback.ButtonType;

public class CustomButtomCallBack {

	private Camera cam;
	private ButtonCallback callback;
	/**
	 * Reused for every touch, so no Vector3 is allocated per call; unproject overwrites it in
	 * place.
	 */
	private final Vector3 touchPoints;

	public CustomButtomCallBack(Camera cam, ButtonCallback callBack) {
		this.cam = cam;
		this.callback = callBack;
		touchPoints = new Vector3();
	}

	public boolean updateCallBack(Sprite image, ButtonType type) {
		if (Gdx.input.justTouched() == false)
			return false;
		// Converts window coordinates, where y grows downward, into the camera's world
		// coordinates, which are the space the sprite bounds use.
		cam.unproject(touchPoints.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (image.getBoundingRectangle().contains(touchPoints.x, touchPoints.y)) {
			callback.onPressed(type);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Does no touch check and no unprojection, so the caller must pass a point that is already in
	 * world coordinates.
	 */
	public boolean checkHit(Sprite image, ButtonType type, Vector3 point) {
		if (image.getBoundingRectangle().contains(point.x, point.y)) {
			callback.onPressed(type);
			return true;
		}
		return false;
	}

	public boolean updateCallBack(TextureAtlas.AtlasSprite image, ButtonType type) {
		if (Gdx.input.justTouched() == false)
			return false;
		cam.unproject(touchPoints.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (image.getBoundingRectangle().contains(touchPoints.x, touchPoints.y)) {
			callback.onPressed(type);
			return true;
		} else {
			return false;
		}
	}
}
