/*
 * Runs the attachment transition as two tween timelines. The first update starts a slide-in, its
 * completion callback starts a slide-out, and the slide-out's completion resumes the game,
 * switches the actor's state according to AttachementBox.type and calls the pattern's onEmp. The
 * isTransitioning flag keeps update from restarting the slide-in every frame, while update also
 * advances the shared TweenManager. render draws a dimming grid and both sprites, plus the
 * transition picture and text while the lower sprite sits left of x 10.
 */
package com.welnonia.escape.jetpack.Manager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.logic.GameWorld;
import com.welnonia.escape.jetpack.screen.GameScreen;
import com.welnonia.escape.jetpack.utilityObjects.AttachementBox;

public class CustomTween implements TweenCallback {
    private Sprite lowerAnimation, upperAnimation, dummySprite;
    private TweenManager tweenManager;
    private GameWorld gameWorld;
    private boolean isTransitioning;

    public CustomTween(GameWorld gameWorld, TweenManager tweenManager) {
        this.gameWorld = gameWorld;
        this.tweenManager = tweenManager;
        isTransitioning = false;
        lowerAnimation = new Sprite(Assets.attachmentEffect);
        upperAnimation = new Sprite(Assets.attachmenteffectPig);
    }

    /**
     * Only the tweens given this callback carry user data, so these two strings route the in and
     * out phases.
     */
    public void onEvent(int type, BaseTween<?> source) {
        if (source.getUserData().equals("IN_COMPLETE")) {
            tweenTransitionOut();
        } else if (source.getUserData().equals("OUT_COMPLETE")) {
            onTweenOver();
        }
    }

    private void onTweenOver() {
        GameScreen.state = GameScreen.GAME_RUNNING;
        // Maps attachment types 1 to 6 onto actor states 1, 3, 4, 5, 7 and 2, and any other value
        // leaves the state unchanged.
        switch (AttachementBox.type) {
            case 1:
                gameWorld.actor.changeStateTo(1);
                break;
            case 2:
                gameWorld.actor.changeStateTo(3);
                break;
            case 3:
                gameWorld.actor.changeStateTo(4);
                break;
            case 4:
                gameWorld.actor.changeStateTo(5);
                break;
            case 5:
                gameWorld.actor.changeStateTo(7);
                break;
            case 6:
                gameWorld.actor.changeStateTo(2);
                break;
            default:
                break;
        }
        isTransitioning = false;
        gameWorld.level.pattern.onEmp();
    }

    public void update(float delta) {
        if (!isTransitioning) {
            isTransitioning = true;
            tweenTransitionIn();
        }
        tweenManager.update(delta);
    }

    public void render(SpriteBatch spriteBatch) {
        // A 14 by 5 grid of tiles spaced 60 by 100 covers an 840 by 500 area.
        for (int i = 0; i < 14; i++) {
            for (int j = 0; j < 5; j++) {
                spriteBatch.draw(Assets.transparentBlack, i * 60, j * 100);
            }
        }
        upperAnimation.draw(spriteBatch);
        lowerAnimation.draw(spriteBatch);
        if (lowerAnimation.getX() < 10) {
            // Types 1 to 6 select array entries 0 to 5.
            spriteBatch.draw(Assets.transitionScreen[AttachementBox.type - 1], 10, 0);
            spriteBatch.draw(Assets.transitionText[AttachementBox.type - 1], 400, 40);
        }
    }

    private void tweenTransitionIn() {
        // The parallel block lasts as long as its longest tween, the one-second one carrying
        // IN_COMPLETE, so the slide-out starts one second after the sprites are set to (-800, 328)
        // and (800, 0).
        Timeline.createSequence()
                .push(Tween.set(upperAnimation, 1).target(-800, 328))
                .push(Tween.set(lowerAnimation, 1).target(800, 0))
                .beginParallel()
                .push(Tween.to(upperAnimation, 1, 0.2f).target(0, 328))
                .push(Tween.to(lowerAnimation, 1, 0.6f).target(0, 0))
                .push(Tween.to(dummySprite, 1, 1f)
                        .target(0, 0)
                        .setUserData("IN_COMPLETE")
                        .setCallback(this)).end()
                .start(tweenManager);
    }

    private void tweenTransitionOut() {
        // Only the 0.8-second tween, the longer of the two, has the callback, so OUT_COMPLETE
        // fires after both have finished.
        Timeline.createSequence()
                .push(Tween.set(upperAnimation, 1).targetRelative(0, 0))
                .push(Tween.set(lowerAnimation, 1).targetRelative(0, 0))
                .beginParallel()
                .push(Tween.to(upperAnimation, 1, 0.6f).target(-800, 328))
                .push(Tween.to(lowerAnimation, 1, 0.8f).target(800, 0).setUserData("OUT_COMPLETE").setCallback(this))
                .end()
                .start(tweenManager);
    }
}
