package com.welnonia.escape.jetpack.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An animation stores a bunch of {@link TextureRegion} instances that represent
 * an animation as key frames. The animation can be looping or not, the current
 * {@link TextureRegion} of the animation can be retrieved via the
 * {@link #getKeyFrame(int)} and {@link #getKeyFrame(int, float)} methods.
 */
public class Animation {
	/** the different modes **/
	static public final int ANIMATION_LOOPING = 0;
	static public final int ANIMATION_NONLOOPING = 1;

	final float frameDuration;
	final TextureRegion[] keyFrames;

	/**
	 * Advanced only by getKeyFrame(int); the overload taking a float uses the caller's time
	 * instead.
	 */
	public float stateTime1 = 0;
	public int frameNumber = 0;

	/**
	 * Creates a new animation with the given frame duration in seconds and the
	 * key frames.
	 * 
	 * @param frameDuration
	 *            the frame duration in seconds
	 * @param keyFrames
	 *            the key frames
	 **/
	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Advances the internal state time by the frame delta and returns the
	 * matching {@link TextureRegion}.
	 * 
	 * @param mode
	 *            {@link #ANIMATION_NONLOOPING} stays on the last
	 *            {@link TextureRegion} once the state time surpasses the
	 *            animation duration, any other value loops.
	 * @return the TextureRegion representing the current frame of animation.
	 */

	public TextureRegion getKeyFrame(int mode) {
		stateTime1 += Gdx.graphics.getDeltaTime();
		// For example, a frameDuration of 0.1 and a stateTime1 of 0.35 give frame 3.
		frameNumber = (int) (stateTime1 / frameDuration);

		if (mode == ANIMATION_NONLOOPING) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			// With 4 frames, frame 5 wraps to frame 1.
			frameNumber = frameNumber % keyFrames.length;
		}

		// keyFrames must not be empty, or the modulo by zero or the index of -1 throws.
		return keyFrames[frameNumber];
	}

	public TextureRegion getKeyFrame(int mode, float stateTime) {
		frameNumber = (int) (stateTime / frameDuration);

		if (mode == ANIMATION_NONLOOPING) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			frameNumber = frameNumber % keyFrames.length;
		}

		return keyFrames[frameNumber];
	}

	/**
	 * Reads the frameNumber left by the last getKeyFrame call. In looping mode it is true for the
	 * whole last frame of every cycle.
	 */
	public boolean isAnimationFinished() {
		if (frameNumber == keyFrames.length - 1)
			return true;
		return false;
	}

}
