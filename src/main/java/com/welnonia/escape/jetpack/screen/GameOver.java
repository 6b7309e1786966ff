/*
 * End-of-run screen. The constructor credits this run's coins to the saved total and sets up the
 * buttons, a message popup and a score stage. Each update asks the button helper about one button
 * after another, and the helper calls back onPressed. draw renders the panel, the store badge, the
 * personal stats and any popup, then after about a second asks the action resolver once for an
 * interstitial.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.screen.Button.ButtonCallback;
import com.welnonia.escape.jetpack.screen.Button.CustomButtomCallBack;
import com.welnonia.escape.jetpack.tools.Game;

public class GameOver extends Screen implements ButtonCallback {

	private CustomButtomCallBack btn;
	private int storeNumUpdated;
	Game game;
	private float timer;
	public boolean canShowNetworkPopUp;
	public boolean canShowBragPopUp;
	private PopUp popup;
	private HighScoreStage stage;
	private Vector3 point = new Vector3();
	private boolean personal;

	public GameOver(Game game) {
		super(game, ActionResolver.SCREEN_NAME.GAME_OVER);
		setActive(false, false, true);
		this.btn = new CustomButtomCallBack(cam, this);
		popup = new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2,
				200);
		stage = new HighScoreStage(800, 480, true, 0, 0, 40, this,
				Assets.fbChallenge, Assets.fbBragInactive,
				Assets.fbBragActive, Assets.fbSeperator,
				Assets.fbDefaultImage, Assets.font2);

		Gdx.input.setInputProcessor(game);
		this.game = game;
		storeNumUpdated = Settings.getInstance().getStoreUpdate();
		timer = 0;
		// A saved total of 120 plus 30 coins from this run becomes 150; each constructed GameOver
		// adds the run's coins again.
		Settings.getInstance().setCoins(
				Settings.getInstance().getCoins()
						+ GameScreen.totalCoins);
	}

	@Override
	public void update(float deltaTime) {
		
		// The else-if chain stops at the first call that returns true, and the store button is
		// checked only when every earlier call returned false.
		if (btn.updateCallBack(Assets.over_restart,
				ButtonCallback.ButtonType.restart)) {

		} else if (btn.updateCallBack(Assets.fb_login,
				ButtonCallback.ButtonType.fbLogin)) {

		} else if (btn.updateCallBack(Assets.fb_invite,
				ButtonCallback.ButtonType.fb_invite)) {

		} else if (btn.updateCallBack(Assets.over_friendsActive,
				ButtonCallback.ButtonType.friends)) {

		} else if (btn.updateCallBack(Assets.over_globaActive,
				ButtonCallback.ButtonType.global)) {

		} else if (btn.updateCallBack(Assets.over_personalInActive,
				ButtonCallback.ButtonType.personal)) {

		} else if (btn.updateCallBack(Assets.over_menu,
				ButtonCallback.ButtonType.menu)) {

		} else
			btn.updateCallBack(Assets.overStore, ButtonCallback.ButtonType.store);
	}

	@Override
	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Assets.font2.setColor(Color.WHITE);
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.over_base.draw(batch);
		Assets.over_baseUp.draw(batch);
		Assets.overStore.draw(batch);
		// The store count's baseline is at y 425, and its backing image is drawn 23 units lower.
		float xPos = 770, yPos = 425 ;
		batch.draw(Assets.storeNumBack, xPos,yPos - 23);
		Assets.font2.draw(batch, storeNumUpdated + "", xPos + 5, yPos);
		
		if (personal) {
			renderPersonalScore();
			Assets.over_personalActive.draw(batch);
		}
		Assets.over_menu.draw(batch);
		Assets.over_restart.draw(batch);
		Assets.over_roll.draw(batch);
		// Either flag shows the shared popup; showBragPopUp picks the text and prefers the brag
		// message when both flags are set.
		if (canShowBragPopUp || canShowNetworkPopUp) {
			showBragPopUp();
			if (popup != null)
				popup.render(batch);
		}
		batch.end();

		// A timer of -1 marks the interstitial as already requested and stops the counting; until
		// the resolver exists and more than 1 second has passed, each frame's delta is added.
		if (timer != -1) {
			if (game.actionResolver != null && timer > 1) {
				game.actionResolver.showStartAppInter(false);
				timer = -1;
			} else
				timer += Gdx.graphics.getDeltaTime();
		}

	}

	private void showBragPopUp() {
		if (canShowBragPopUp)
			popup.setMessage(" Beat this score and brag about it");
		else if (canShowNetworkPopUp)
			popup.setMessage("Network Connection not available");
		popup.canRender = true;
	}

	private void renderPersonalScore() {
		int xPos = 400;
		batch.draw(Assets.coinAnim.getKeyFrame(0, 0), 355, 290);
		Assets.font2.draw(batch, ": " + GameScreen.totalCoins,
				xPos, 315, 800, Align.left, true);

		float posX, posY = 270;
		posX = 350;
		Assets.distanceBtn.setPosition(posX, -200);
		Assets.distanceBtn.draw(batch);

		Assets.font2.draw(batch,
				": " + Settings.getInstance().getCurrentDistance(),
				xPos, posY, 800, Align.left, true);
		batch.draw(Assets.fbSeperator, 250, posY - 40);
		Assets.font2.draw(batch,
				"Best Score : " + Settings.getInstance().getHighscore(), 0,
				posY - 70, 800, Align.center, true);
		Assets.font2.draw(batch,
				"Total Coins : " + Settings.getInstance().getCoins(), 0,
				posY - 110, 800, Align.center, true);
	}

	/**
	 * Only the personal flag is stored; the friends and global arguments are ignored.
	 */
	private void setActive(boolean friends, boolean global, boolean personal) {

		this.personal = personal;

	}

	@Override
	public void dispose() {

	}

	@Override
	public void onPressed(ButtonType buttonType) {
		// Only a fresh touch is handled, and it is unprojected through the camera so that the
		// popup hit test uses world coordinates.
		if (Gdx.input.justTouched()) {
			cam.unproject(point.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Checking for pop up hit with point

			if (canShowBragPopUp || canShowNetworkPopUp) {
				if (popup != null && popup.checkHit(point)) {
					canShowBragPopUp = false;
					canShowNetworkPopUp = false;
				}
				return;
			}
			System.out.println("buttonType "+buttonType.name());
			switch (buttonType) {
			case store:
				game.setScreen(new Store(game));
				break;
			case restart:
				game.setGameScreen();
				break;
			case menu:
				game.setScreen(new MainMenu(game));
				break;
			case personal:
				setActive(false, false, true);
				if (stage != null)
					stage.clean();
				break;

			default:
				break;
			}
		}
	}
}
