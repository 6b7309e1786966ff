/*
 * Slides a horizontal strip of store pages left or right by one page width per step and draws it
 * clipped to a fixed window. Only sprite[0] is tweened; render places each other sprite to its
 * right at multiples of its width, so the whole strip follows it. The canAnimate flag blocks new
 * slides until the tween's callback reports completion. Subclasses draw extra content inside the
 * same clip in renderRest and handle purchases in onBuyClicked.
 */
package com.welnonia.escape.jetpack.screen.storeutility;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.welnonia.escape.jetpack.Assets;

public abstract class BaseStoreAnimation {
	protected Sprite sprite[];
	private Camera cam;
	protected TweenManager tweenManager;
	protected final int length;
	protected int currentIndex;
	protected float startPos;
	protected boolean canAnimate;
	private TweenCallback callback;
	/**
	 * The clip window is in camera world units and is turned into screen scissor bounds each
	 * frame; scissorBounds is a static scratch rectangle shared by all instances.
	 */
	private final static Rectangle clipBounds = new Rectangle(300, 50, 350, 300);
	private final static Rectangle scissorBounds = new Rectangle();

	public BaseStoreAnimation(Camera cam, TweenManager tweenManager,
			Sprite sprite[], int currentIndex) {
		this.sprite = sprite;
		this.cam = cam;
		this.tweenManager = tweenManager;
		this.length = sprite.length;
		this.currentIndex = currentIndex;
		// Offset that brings the page at currentIndex into view; for example, a width of 350 and
		// index 2 give startPos -700.
		startPos = (sprite[0].getWidth() * -1) * currentIndex;
		// The strips are shared Assets sprites, so a strip slid on an earlier visit starts over.
		sprite[0].setPosition(startPos, 0);
		canAnimate = true;
		callback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (source.getUserData().equals("AnimFinished"))
					canAnimate = true;
			}
		};
	}

	public void animate(boolean right) {
		if (!canAnimate)
			return;
		// Cleared even at an edge, where the index does not change; the tween still runs to the
		// unchanged startPos, and its callback re-enables input.
		canAnimate = false;
		float time = 0.3f;
		if (right) {
			if (currentIndex < length - 1) {
				currentIndex++;
				startPos = startPos - sprite[0].getWidth();
			}
		} else {
			if (currentIndex > 0) {
				currentIndex--;
				startPos = startPos + sprite[0].getWidth();
			}
		}
		setArrowVisibility();
		// tween type 1 moves the sprite's x/y position
		Timeline timeline = Timeline
				.createSequence()
				.push(Tween.to(sprite[0], 1, time).target(
						startPos, 0).setUserData("AnimFinished")
						.setCallback(callback));
		timeline.start(tweenManager);

	}

	public void setArrowVisibility() {
		// Dims the arrow pointing past an edge to alpha 0.3. With a single page, index 0 matches
		// first, so only the left arrow is dimmed.
		if (currentIndex == 0) {
			Assets.store_leftArrow.setColor(1.0f, 1.0f, 1.0f, 0.3f);
			Assets.store_rightArrow.setColor(1.0f, 1.0f, 1.0f, 1f);
		} else if (currentIndex == length - 1) {
			Assets.store_leftArrow.setColor(1.0f, 1.0f, 1.0f, 1f);
			Assets.store_rightArrow.setColor(1.0f, 1.0f, 1.0f, 0.3f);
		} else {
			Assets.store_leftArrow.setColor(1.0f, 1.0f, 1.0f, 1f);
			Assets.store_rightArrow.setColor(1.0f, 1.0f, 1.0f, 1f);
		}
	}

	public abstract void renderRest(SpriteBatch batch);

	public abstract void onBuyClicked();

	public void render(SpriteBatch batch) {
		batch.setProjectionMatrix(cam.combined);
		ScissorStack.calculateScissors(cam, batch.getTransformMatrix(),
				clipBounds, scissorBounds);
		ScissorStack.pushScissors(scissorBounds);
		sprite[0].draw(batch);
		// Positions are recomputed every frame from sprite[0], because only that sprite moves
		// under the tween.
		for (int i = 1; i < length; i++) {
			sprite[i].setPosition(sprite[0].getX() + (sprite[0].getWidth() * i),
					0);
			sprite[i].draw(batch);
		}
		renderRest(batch);
		// Flushes before popping, so the batched draws reach the screen while the scissor is still
		// applied.
		batch.flush();
		ScissorStack.popScissors();
	}
}
