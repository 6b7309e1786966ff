/*
 * Shows an animated loading screen while an AssetManager loads the game's atlases, font and audio
 * in the background. The constructor loads the loading screen's own art synchronously, so it can
 * be drawn at once, and then queues the main assets. Each update advances the queue. When loading
 * is done, the manager is handed to Assets and Sounds and the game switches to MainMenu.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.GenericAnimation;
import com.welnonia.escape.jetpack.tools.Game;

public class LoadingScreen extends Screen {
	/**
	 * Static and replaced each time a LoadingScreen is constructed.
	 */
	public static Sprite bg;
	private GenericAnimation<Sprite> loadingAnim;
	private Sprite title;
	private TextureAtlas pack;
	private AssetManager assetManager;
	/**
	 * Accumulates frame time to select the loading animation frame.
	 */
	private float stateTime = 0f;

	public LoadingScreen(Game game) {
		super(game, ActionResolver.SCREEN_NAME.LOADING);

		// The screen's own art is loaded before the queue is filled, because draw needs it from
		// the first frame.
		initLoadingAssets();
		initAssetManger();
	}

	private void initLoadingAssets() {
		// Uses the 800x480 region at the texture's origin as the full-screen background.
		bg = new Sprite(new Texture(Gdx.files.internal("data/Jpeg/loadingBase.jpg")), 0, 0, 800, 480);
		pack = new TextureAtlas(Gdx.files.internal("data/PackedLoading/pack"));
		// Four frames, indices 0 to 3 of the "loadingText" region.
		Sprite[] loadingFrames = { pack.createSprite("loadingText", 0), pack
				.createSprite("loadingText", 1), pack.createSprite(
				"loadingText", 2), pack.createSprite("loadingText", 3) };

		title = pack.createSprite("title");

		// Shows each frame for 0.3 seconds.
		loadingAnim = new GenericAnimation<Sprite>(.3f, loadingFrames);
	}

	private void initAssetManger() {
		assetManager = new AssetManager();

		// load only queues an asset; files are read as assetManager.update() is called.
		assetManager.load("data/PackedImages/pack", TextureAtlas.class);
		assetManager.load("data/packedGoldenObjects/pack", TextureAtlas.class);
		assetManager.load("data/PackedMenu/pack", TextureAtlas.class);
		assetManager.load("data/PackedOver/pack", TextureAtlas.class);
		assetManager.load("data/Packedstore/pack", TextureAtlas.class);
		assetManager.load("data/PackedSettings/pack", TextureAtlas.class);
		assetManager.load("data/PackedAchievement/pack", TextureAtlas.class);
		assetManager.load("data/defaultPig.txt", TextureAtlas.class);
		assetManager.load("data/PackedRefinedImages/pack", TextureAtlas.class);
		assetManager.load("data/font2.fnt",BitmapFont.class);

		// audio assets
		assetManager.load("Sfx/gameplay1.ogg", Music.class);
		assetManager.load("Sfx/Bike/bike1.ogg", Music.class);
		assetManager.load("Sfx/wood Horse/woodhourse1.ogg", Music.class);
		assetManager.load("Sfx/superpig.ogg", Music.class);
		assetManager.load("Sfx/Ape.ogg", Sound.class);
		assetManager.load("Sfx/box.ogg", Sound.class);
		assetManager.load("Sfx/flying knife/knifeswing.ogg", Music.class);
		assetManager.load("Sfx/flying knife/knifedodge.ogg", Sound.class);
		assetManager.load("Sfx/flying knife/knifehit.ogg", Sound.class);

		assetManager.load("Sfx/rocket.ogg", Music.class);

		assetManager.load("Sfx/bird2.ogg", Sound.class);

		assetManager.load("Sfx/blast.ogg", Sound.class);

		assetManager.load("Sfx/axe/axe1.ogg", Sound.class);

		assetManager.load("Sfx/flying knife/flyingknife1.ogg",
				Sound.class);

		assetManager.load("Sfx/slicer/slicer1.ogg", Sound.class);
		assetManager.load("Sfx/Electric Obstacle/electric_obstalce1.ogg",Sound.class);
		
		assetManager.load("Sfx/static lesar/staticlesar1.ogg",Sound.class);
		
		assetManager.load("Sfx/Coins/coin_1.ogg",Sound.class);
		assetManager.load("Sfx/emp.ogg",Sound.class);
	}

	@Override
	public void update(float deltaTime) {
		stateTime += deltaTime;
		// update() does a slice of loading and returns true once the whole queue has finished.
		// Assets and Sounds then take their resources from the manager before MainMenu is created.
		if (assetManager.update()) {
			Assets.load(assetManager);
			Sounds.load(assetManager);
			game.setScreen(new MainMenu(game));
		}
	}

	@Override
	public void draw(float deltaTime) {
		// Clears through the GL20 interface that libGDX 1.x always provides.
		GL20 gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Drawing order is background, animated text, then title on top.
		bg.draw(batch);
		loadingAnim.getKeyFrame(stateTime, 0).draw(batch);
		title.draw(batch);
		batch.end();
	}

	@Override
	public void dispose() {
		// Releases the atlas that the loading frames and title were created from.
		pack.dispose();
	}

}
