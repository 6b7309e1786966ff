/*
 * Runs the main menu: each update advances the shared tween manager, animates the pig, places the
 * arrows from where the play button sits and routes touches to the popup or the menu buttons.
 * Presses come back through onPressed, which slides the button column with startTween. For play,
 * store or settings it also records the choice and turns off hit checks. With hits off, update
 * flies the still pig up and left, and once it passes y 300 it switches screen by the recorded
 * choice. update and draw share canCheckhits to choose the animated or the still pig.
 */
package com.welnonia.escape.jetpack.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.screen.Button.ButtonCallback;
import com.welnonia.escape.jetpack.screen.Button.CustomButtomCallBack;
import com.welnonia.escape.jetpack.tools.Game;

public class MainMenu extends Screen implements ButtonCallback {

	/**
	 * Static, so it outlives each MainMenu: the interstitial is requested by the first menu built
	 * while an action resolver exists, and later menus skip it unless something resets the flag.
	 */
	static boolean isShown = true;// interstitial ad is shown only once

	/**
	 * The x the buttons start at and slide back to; update treats a play button x above 290 as the
	 * menu being at this limit.
	 */
	private final float MAXRIGHT = 300;
	private float stateTime;
	private float alpha = 0;
	private Vector3 point = new Vector3();

	private int storeUnlocked = 0;;
	private TweenManager tweenManager; // An interface between the developer and the Tween Engine
	private Sprite keyFrame;// holds key fram for animation
	private CustomButtomCallBack btn;
	/**
	 * False once play, store or settings is chosen: touches are then ignored, and the still pig is
	 * drawn and flown away in place of the animated one.
	 */
	private boolean canCheckhits;
	public Game game;
	/**
	 * Destination waiting for the pig flight to end; null while no screen change is pending.
	 */
	private ButtonType currentBtn;
	private PopUp popup;

	public MainMenu(Game game) {

		super(game, ActionResolver.SCREEN_NAME.MainMenu);// send type of screen Main Menu
		tweenManager = game.tweenManager;// get access to tween manager
											// in game class

		keyFrame = Assets.menu_pigAnim.getKeyFrame(stateTime, 0);// holds
																	// current
																	// animation frame

		Assets.rightArrow.setPosition(450, 200);// initial position for right
												// arrow

		btn = new CustomButtomCallBack(cam, this);// register for button
													// callbacks

		canCheckhits = true;// allow processing for button hits

		this.game = game;

		Assets.menu_pigStill.setPosition(0, 0);// initial position of not moing
												// pig

		currentBtn = null;

		popup = new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2, 20);
		popup.setMessage("COMING SOON !!!!!!!!");
		// move Button to Right boundary
		Assets.menu_buttonPopup.setPosition(MAXRIGHT, 0);
		Assets.menu_missionBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_playBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_settingsBtn.setPosition(MAXRIGHT, 0);
		Assets.menu_storeBtn.setPosition(MAXRIGHT, 0);

		storeUnlocked = Settings.getInstance().getStoreUpdate();// get total
																// unlocked

		if (game.actionResolver != null && isShown) {
			game.actionResolver.showStartAppInter(false);// show interstitial ad
			isShown = false;
		}

	}

	@Override
	public void update(float deltaTime) {

		// Advanced first so the button positions read below already include this frame's tween
		// step.
		tweenManager.update(deltaTime);
		stateTime += deltaTime;
		alpha = stateTime % 2;// to archive a blink effect for the left arrow

		keyFrame = Assets.menu_pigAnim.getKeyFrame(stateTime, 0);// holds
																	// current
																	// animation frame

		// reaching the menu right limit
		if (Assets.menu_playBtn.getX() > 290) {
			// The view is 800 wide (see Screen), so x 900 parks an arrow out of sight: at the
			// right limit the left arrow shows and the right one hides, otherwise only the left
			// one hides.
			Assets.leftArrow.setPosition(730, 200);
			Assets.rightArrow.setPosition(900, 200);
		} else {
			Assets.leftArrow.setPosition(900, 200);
		}

		// allow button click processing
		if (canCheckhits) {
			// While the popup is up only its OK area is tested, so menu buttons can't be pressed
			// through it.
			if (popup.canRender) {
				if (Gdx.input.justTouched()) {
					cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(),
							0));
					popup.checkHit(point);
				}
			} else {

				// stop at the first button that handled the touch
				if (!btn.updateCallBack(Assets.leftArrow, ButtonType.leftArrow)
						&& !btn.updateCallBack(Assets.rightArrow, ButtonType.rightArrow)
						&& !btn.updateCallBack(Assets.menu_playBtn, ButtonType.play)
						&& !btn.updateCallBack(Assets.menu_settingsBtn, ButtonType.settings)
						&& !btn.updateCallBack(Assets.menu_storeBtn, ButtonType.store)) {
					btn.updateCallBack(Assets.menu_missionBtn, ButtonType.missions);
				}

			}

		}
		// animate Pig diagonally to the sky
		else {
			// Moves 500 units per second on each axis; starting from y 0 the pig passes y 300
			// after about 0.6 s, which triggers the switch below.
			Assets.menu_pigStill.setPosition(Assets.menu_pigStill.getX()
					- (500 * deltaTime), Assets.menu_pigStill.getY()
					+ (500 * deltaTime));
		}

		// check animation ends
		if (currentBtn != null && Assets.menu_pigStill.getY() > 300) {

			// Checked every frame while y stays above 300, so the screen change ends it; missions
			// and the arrows leave currentBtn null and never get here.
			switch (currentBtn) {

			case play:
				game.setGameScreen();
				break;

			case store:
				game.setScreen(new Store(game));
				break;
			case settings:
				game.setScreen(new SettingsScreen(game));
				break;

			default:
				break;
			}

		}
	}

	@Override
	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.menu_axe.draw(batch);
		Assets.menu_knife.draw(batch);
		Assets.menu_slicer.draw(batch);

		// Same flag as update: the still sprite is the one being moved while hit checks are off.
		if (canCheckhits) {
			keyFrame.draw(batch);// draw animation frame
		} else {
			Assets.menu_pigStill.draw(batch);
		}

		Assets.menu_title.draw(batch);
		Assets.menu_buttonPopup.draw(batch);
		Assets.menu_missionBtn.draw(batch);
		Assets.menu_playBtn.draw(batch);
		Assets.menu_settingsBtn.draw(batch);
		Assets.menu_storeBtn.draw(batch);

		Assets.leftArrow.setColor(1, 1, 1, alpha);// apply blink effect
		Assets.rightArrow.draw(batch);
		Assets.leftArrow.draw(batch);

		// render font
		Assets.font2.setColor(Color.BLACK);
		// Drawn after the buttons so its dimming layer covers them; the font is black for its
		// message and set back to white for the counter below.
		popup.render(batch);
		Assets.font2.setColor(1, 1, 1, 1);

		// render store items unlocked
		float xPos = Assets.menu_storeBtn.getX() + 765;
		float yPos = 245;
		batch.draw(Assets.storeNumBack, xPos, yPos - 23);
		Assets.font2.draw(batch, "" + storeUnlocked, 5 + xPos, yPos);

		batch.end();

	}

	private void startTween(float xPos) {

		float duration = 0.1f;

		// All six tweens run in parallel for 0.1 s; the right arrow aims at 450 + xPos, so 450
		// with the column at 0 and 750 at MAXRIGHT.
		Timeline.createSequence()
				.beginParallel()
				.push(
						Tween.to(Assets.menu_buttonPopup, 1,
								duration).target(xPos, 0))
				.push(
						Tween.to(Assets.menu_playBtn, 1,
								duration).target(xPos, 0))
				.push(
						Tween.to(Assets.menu_settingsBtn, 1,
								duration).target(xPos, 0))
				.push(
						Tween.to(Assets.menu_storeBtn, 1,
								duration).target(xPos, 0))
				.push(
						Tween.to(Assets.menu_missionBtn, 1,
								duration).target(xPos, 0))
				.push(
						Tween.to(Assets.rightArrow, 1,
								duration).target(450 + xPos, 200)).end()
				.start(tweenManager);

	}

	@Override
	public void dispose() {

	}

	@Override
	public void onPressed(ButtonType buttonType) {
		switch (buttonType) {

		// Choosing a destination also slides the column back to the right limit before the pig
		// flies off.
		case play:
			startTween(MAXRIGHT);
			currentBtn = ButtonType.play;
			canCheckhits = false;
			break;
		case store:
			startTween(MAXRIGHT);
			currentBtn = ButtonType.store;
			canCheckhits = false;

			break;
		case settings:
			startTween(MAXRIGHT);
			currentBtn = ButtonType.settings;
			canCheckhits = false;

			break;
		case missions:
			popup.canRender = true;
			break;
		// Slides the column to x 0; update then hides the left arrow, since play is no longer past
		// 290.
		case leftArrow:
			startTween(0);
			break;

		// Re-enables hits and slides the column back to the right limit.
		case rightArrow:
			canCheckhits = true;
			startTween(MAXRIGHT);

		default:
			break;
		}
	}
}
