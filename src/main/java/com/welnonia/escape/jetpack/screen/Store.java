/*
 * Runs the in-game store screen, where the player browses three tabs (jetpack, utility, props),
 * buys items with coins and equips them. Each tab is an inner handler extending BaseStoreAnimation
 * that reads and writes ownership, equipment and coins through Settings. update advances the
 * animation clock and tweens, then sends taps either to the not-enough-money popup or to the
 * screen's buttons, and finally refreshes the active handler. draw paints the shared chrome,
 * animates the active tab icon and lets the active handler render its item and buy controls.
 */
package com.welnonia.escape.jetpack.screen;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.screen.Button.ButtonCallback;
import com.welnonia.escape.jetpack.screen.Button.CustomButtomCallBack;
import com.welnonia.escape.jetpack.screen.storeutility.BaseStoreAnimation;
import com.welnonia.escape.jetpack.tools.Game;

public class Store extends Screen implements ButtonCallback {
	/**
	 * The action the buy button performs for the item on show: buy it, equip it, or unequip it if
	 * it is already equipped.
	 */
	private enum BUY_STATE {
		BUY, EQUIP, EQUIPPED
	}

	/**
	 * The selected tab; it chooses which handler gets arrow presses, buy presses and the per-frame
	 * update.
	 */
	private enum STATE {
		jetpack, utility, props
	}

	private CustomButtomCallBack btn;
	private JetPackHandler jetPack;
	private PropsHandler props;
	/**
	 * Grows by 15 per second and feeds the two-frame flip of the active tab icon in draw.
	 */
	private float stateTime = 0;
	private STATE state;

	private TweenManager tweenManager;

	private UtilityHandler utility;

	private PopUp popup;
	private Vector3 touchPoint;

	public Store(Game game) {
		super(game, ActionResolver.SCREEN_NAME.STORE);

		tweenManager = game.tweenManager;

		// Hit-tests sprites through the screen camera and reports presses to onPressed.
		btn = new CustomButtomCallBack(cam, this);
		jetPack = new JetPackHandler(tweenManager, Assets.storeJetpack, 0);
		props = new PropsHandler(tweenManager, Assets.storeProps, 0);
		utility = new UtilityHandler(tweenManager, Assets.storeUtility, 0);

		popup = new PopUp(Assets.popupOk, Assets.popupBase, Assets.font2, 50);
		popup.setMessage("You donot have enough money");

		touchPoint = new Vector3();

		state = STATE.jetpack;
		// Arrow visibility is set each time a tab becomes active, here and in onPressed, since
		// each handler tracks its own index.
		jetPack.setArrowVisibility();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void draw(float deltaTime) {
		final GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		LoadingScreen.bg.draw(batch);
		Assets.spark.draw(batch);

		Assets.store_popup.draw(batch);
		Assets.store_popup_up.draw(batch);

		Assets.store_leftArrow.draw(batch);
		Assets.store_rightArrow.draw(batch);

		Assets.store_backButton.draw(batch);
		Assets.store_playButton.draw(batch);

		Assets.store_title.draw(batch);
		Assets.store_pig.draw(batch);

		// (int)(stateTime % 2) alternates between 0 and 1 at each whole unit; for example,
		// stateTime 3.4 gives 1.4, so frame 1. At 15 units a second the icon flips 15 times a
		// second.
		int animation = (int) (stateTime % 2);
		switch (state) {
		case jetpack:
			Assets.store_jetpack[animation].draw(batch);
			Assets.store_props[0].draw(batch);
			Assets.store_utilities[0].draw(batch);
			jetPack.render(batch);
			break;
		case utility:
			Assets.store_utilities[animation].draw(batch);
			Assets.store_jetpack[0].draw(batch);
			Assets.store_props[0].draw(batch);
			utility.render(batch);
			break;
		case props:
			Assets.store_props[animation].draw(batch);
			Assets.store_jetpack[0].draw(batch);
			Assets.store_utilities[0].draw(batch);
			props.render(batch);
			break;

		default:
			break;
		}

		// Coins are read from Settings every frame, so a purchase shows on the next draw; the
		// popup is drawn last so it sits on top.
		Assets.font2.draw(batch, "Coins : " + Settings.getInstance().getCoins(), 400, 370);
		popup.render(batch);
		batch.end();
	}

	@Override
	public void onPressed(ButtonType buttonType) {
		// Every tab-specific action dispatches on state, so presses always go to the handler of
		// the visible tab.
		switch (buttonType) {
		case play:
			game.setGameScreen();
			break;
		case leftArrow:
			switch (state) {
			case jetpack:
				jetPack.animate(false);
				break;
			case utility:
				utility.animate(false);
				break;
			case props:
				props.animate(false);
				break;

			default:
				break;
			}
			break;
		case rightArrow:
			switch (state) {
			case jetpack:
				jetPack.animate(true);
				break;
			case utility:
				utility.animate(true);
				break;
			case props:
				props.animate(true);
				break;

			default:
				break;
			}
			break;
		case jetpack:
			state = STATE.jetpack;
			jetPack.setArrowVisibility();
			break;
		case props:
			state = STATE.props;
			props.setArrowVisibility();
			break;
		case utilities:
			state = STATE.utility;
			utility.setArrowVisibility();
			break;
		case back:
			game.setScreen(new MainMenu(game));
			break;
		// The same press means buy, equip or unequip, depending on the handler's current
		// BUY_STATE.
		case buy:
			switch (state) {
			case jetpack:
				jetPack.onBuyClicked();
				break;
			case utility:
				utility.onBuyClicked();
				break;
			case props:
				props.onBuyClicked();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		stateTime += 15 * deltaTime;
		tweenManager.update(deltaTime);
		// While the popup is shown, taps are unprojected to world coordinates and go only to the
		// popup, so store buttons stay inert.
		if (popup.canRender) {
			if (Gdx.input.justTouched()) {
				cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				popup.checkHit(touchPoint);
			}
		} else {

			// The short-circuit || stops at the first button that reports a hit, so at most one
			// action fires per frame. Tabs are hit-tested against their frame-0 sprites, and buy
			// is hit-tested against Assets.equippedBtn's bounds, whichever button is drawn.
			if (!(btn.updateCallBack(Assets.store_leftArrow, ButtonType.leftArrow)	|| btn.updateCallBack(Assets.store_rightArrow, ButtonType.rightArrow)
					|| btn.updateCallBack(Assets.store_backButton, ButtonType.back) || btn.updateCallBack(Assets.store_playButton, ButtonType.play)
					|| btn.updateCallBack(Assets.store_jetpack[0], ButtonType.jetpack) || btn.updateCallBack(Assets.store_props[0], ButtonType.props) || btn.updateCallBack(Assets.store_utilities[0], ButtonType.utilities)))
				btn.updateCallBack(Assets.equippedBtn, ButtonType.buy);
		}

		// Only the active handler is refreshed; a newly selected tab gets its state set here
		// before it is next drawn.
		switch (state) {
		case jetpack:
			jetPack.update(deltaTime);
			break;
		case utility:
			utility.update(deltaTime);
			break;
		case props:
			props.update(deltaTime);
			break;
		default:
			break;
		}

	}

	private class JetPackHandler extends BaseStoreAnimation {

		/**
		 * Prices by jetpack index; index 0 costs 0, is never sold (see currentIndex != 0 below)
		 * and shows no price.
		 */
		private final int[] cost = { 0, 5000, 7500, 10000 };

		public BUY_STATE state;

		public JetPackHandler(TweenManager manager, Sprite[] storeJetpack, int index) {
			super(Store.this.cam, manager, storeJetpack, index);
			state = BUY_STATE.BUY;
		}

		@Override
		public void onBuyClicked() {
			// if coins >= cost[index] allow to buy
			switch (state) {
			case BUY:
				// Example: with 6000 coins, index 1 (5000) leaves 1000 and marks slot 1 owned;
				// index 2 (7500) shows the popup and changes nothing.
				if (currentIndex != 0) if (Settings.getInstance().getCoins() >= cost[currentIndex]) {
					Settings.getInstance().setCoins(Settings.getInstance().getCoins() - cost[currentIndex]);
					Settings.getInstance().setJetpacks('1', currentIndex);
				} else popup.canRender = true;
				break;
			case EQUIP:
				Settings.getInstance().setCurrentJetPack(currentIndex);
				break;
			case EQUIPPED:
				// Pressing an equipped jetpack unequips it, storing -1 as the current one.
				Settings.getInstance().setCurrentJetPack(-1);
				break;

			default:
				break;
			}
		}

		public void update(float deltaTime) {
			// Recomputes the button state each frame: owned and current gives EQUIPPED, owned only
			// gives EQUIP, otherwise BUY.
			if (Settings.getInstance().getJetpacks(currentIndex) == 1) {
				if (Settings.getInstance().getCurrentJetPack() == currentIndex)
					state = BUY_STATE.EQUIPPED;
				else
					state = BUY_STATE.EQUIP;
			} else
				state = BUY_STATE.BUY;
		}

		@Override
		public void renderRest(SpriteBatch batch) {
			switch (state) {
			case BUY:
				if(currentIndex!=0){
					// Price and coin icon are offset from the item sprite's x, so they follow it
					// while it tweens between items.
					Assets.font2.draw(batch, "" + cost[currentIndex], sprite[currentIndex].getX() + 380, 140);
					batch.draw(Assets.coinAnim.getKeyFrame(1, 0), sprite[currentIndex].getX() + 340, 115);
					Assets.buyBtn.draw(batch);
				}
				break;
			case EQUIP:
				Assets.equipBtn.draw(batch);
				break;
			case EQUIPPED:
				Assets.equippedBtn.draw(batch);
				break;

			default:
				break;
			}

		}
	}

	private class PropsHandler extends BaseStoreAnimation {

		/**
		 * Every prop has a price; unlike jetpacks, there is no free index 0.
		 */
		private final int[] cost = { 3000, 4000, 5000, 10000 };

		public BUY_STATE state;

		public PropsHandler(TweenManager manager, Sprite[] sprite, int index) {
			super(Store.this.cam, manager, sprite, index);
		}

		@Override
		public void onBuyClicked() {
			// if coins >= cost[index] allow to buy
			switch (state) {
			case BUY:
				if (Settings.getInstance().getCoins() >= cost[currentIndex]) {
					Settings.getInstance().setCoins(Settings.getInstance().getCoins() - cost[currentIndex]);
					Settings.getInstance().setProps('1', currentIndex);
				} else popup.canRender = true;
				break;
			case EQUIP:
				Settings.getInstance().setCurrentProp(currentIndex);
				break;
			case EQUIPPED:
				Settings.getInstance().setCurrentProp(-1);
				break;

			default:
				break;
			}
		}

		public void update(float deltaTime) {
			// Same three-way derivation as the jetpack handler, using prop ownership and the
			// current prop.
			if (Settings.getInstance().getProp(currentIndex) == 1) {
				if (Settings.getInstance().getCurrentProp() == currentIndex)
					state = BUY_STATE.EQUIPPED;
				else
					state = BUY_STATE.EQUIP;
			} else
				state = BUY_STATE.BUY;
		}

		@Override
		public void renderRest(SpriteBatch batch) {
			switch (state) {
			case BUY:
				Assets.font2.draw(batch, "" + cost[currentIndex], sprite[currentIndex].getX() + 380, 140);
				batch.draw(Assets.coinAnim.getKeyFrame(1, 0), sprite[currentIndex].getX() + 340, 115);
				Assets.buyBtn.draw(batch);
				break;
			case EQUIP:
				Assets.equipBtn.draw(batch);
				break;
			case EQUIPPED:
				Assets.equippedBtn.draw(batch);
				break;

			default:
				break;
			}

		}
	}

	private class UtilityHandler extends BaseStoreAnimation {

		/**
		 * Indexed by the utility's current upgrade level (0 to 2), not by item; level 3 is the
		 * maximum and has no price.
		 */
		private final int[] cost = { 500, 2500, 5000 };

		public UtilityHandler(TweenManager manager, Sprite[] sprite, int index) {
			super(Store.this.cam, manager, sprite, index);
		}

		@Override
		public void onBuyClicked() {
			// if coins >= cost[level] allow to upgrade
			if (Settings.getInstance().getUtilities(currentIndex) < 3)
				if (Settings.getInstance().getCoins() >= cost[Settings.getInstance().getUtilities(currentIndex)]) {
					// The new level is formed as a one-digit char, and the cost is taken from the
					// old level before setUtilities raises it. Example: level 1 with 3000 coins
					// costs cost[1] = 2500, leaves 500 and stores '2'.
					String s = "" + (Settings.getInstance().getUtilities(currentIndex) + 1);
					Settings.getInstance().setCoins(
							Settings.getInstance().getCoins() - cost[Settings.getInstance().getUtilities(currentIndex)]);
					Settings.getInstance().setUtilities(s.charAt(0), currentIndex);
				} else popup.canRender = true;
		}

		/**
		 * Nothing to refresh; renderRest reads the upgrade level straight from Settings.
		 */
		public void update(float deltaTime) {
		}

		@Override
		public void renderRest(SpriteBatch batch) {
			// Draws the empty upgrade bar, then the price and buy button unless the level is
			// maxed, then one active pip per level; level 2 draws upgradeActive[0] and [1].
			Assets.upgradeInActive.draw(batch);
			if (Settings.getInstance().getUtilities(currentIndex) != 3) {
				Assets.font2.draw(batch, "" + cost[Settings.getInstance().getUtilities(currentIndex)],
						sprite[currentIndex].getX() + 380, 140);
				batch.draw(Assets.coinAnim.getKeyFrame(1, 0), sprite[currentIndex].getX() + 340, 115);
				Assets.buyBtn.draw(batch);
			}
			for (int i = 0; i < Settings.getInstance().getUtilities(currentIndex); i++)
				Assets.upgradeActive[i].draw(batch);
		}
	}
}
