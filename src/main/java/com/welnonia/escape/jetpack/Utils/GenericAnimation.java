package com.welnonia.escape.jetpack.Utils;

import com.badlogic.gdx.Gdx;
import com.welnonia.escape.jetpack.tools.Animation;

/** {@link Animation} over any kind of key frame, e.g. sprites. */
public class GenericAnimation<T> {
	final float frameDuration;
	final T[] keyFrames;

	/** Advanced only by getKeyFrame(int). */
	public float stateTime1 = 0;

	@SafeVarargs
	public GenericAnimation(float frameDuration, T... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public T getKeyFrame(int mode) {
		stateTime1 += Gdx.graphics.getDeltaTime();
		return getKeyFrame(stateTime1, mode);
	}

	/** {@link Animation#ANIMATION_NONLOOPING} stays on the last frame, any other mode loops. */
	public T getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == Animation.ANIMATION_NONLOOPING)
			return keyFrames[Math.min(keyFrames.length - 1, frameNumber)];
		return keyFrames[frameNumber % keyFrames.length];
	}
}
