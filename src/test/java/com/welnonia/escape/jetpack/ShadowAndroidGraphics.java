package com.welnonia.escape.jetpack;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL (it leaves javax.microedition.khronos to the plain class path, where EGLImpl's natives are
 * missing), so libGDX's check for a GLES 2.0 config answers yes here. The GL thread then waits for a surface that
 * never comes: nothing renders.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
