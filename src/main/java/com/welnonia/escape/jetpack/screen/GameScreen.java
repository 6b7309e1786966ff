/*
 * Runs one play session as a state machine held in the static field state, which has ready,
 * running, paused and transition cases. update reads touch input and advances the GameWorld only
 * while running, and draw first lets WorldRenderer paint the world and then overlays the HUD or
 * pause menu for the current state in a single batch pass. init must run before update or draw do
 * anything, because both return early until isInit is set. Taps on the pause menu reach onPressed
 * through btnCallback, and checkGameOver stores the distance and hands control to the GameOver
 * screen.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.welnonia.escape.jetpack.ActionResolver;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Heroes.Piggy;
import com.welnonia.escape.jetpack.Manager.CustomTween;
import com.welnonia.escape.jetpack.Preference.Settings;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.logic.GameWorld;
import com.welnonia.escape.jetpack.logic.WorldRenderer;
import com.welnonia.escape.jetpack.screen.Button.ButtonCallback;
import com.welnonia.escape.jetpack.screen.Button.CustomButtomCallBack;
import com.welnonia.escape.jetpack.tools.Game;

public class GameScreen extends Screen implements ButtonCallback{
	FPSLogger fpsLogger = new FPSLogger();
	
	GameWorld world = new GameWorld();
	WorldRenderer renderer;
		
	boolean justTouched;
	
	public final static int GAME_READY = 0;
	public final static int GAME_RUNNING = 1;
	public final static int GAME_PAUSED = 2;
	public final static int GAME_Transtition = 3;
	public final static int GAME_OVER = 4;
	
	/**
	 * Static, so every GameScreen instance shares it; init resets it to GAME_READY.
	 */
	public static int state;
	/**
	 * Given in camera coordinates, covering x 750 to 810 and y 0 to 50; touches are unprojected
	 * before they are tested against it.
	 */
	public static final Rectangle pauseBounds = new Rectangle(750,0,60,50);
	/**
	 * Static coin counter, set to zero by init and shown beside the coin icon in the HUD.
	 */
	public static  int totalCoins;
	
	Vector3 touchPoint = new Vector3();
	private boolean isInit;
	
	 /**
	  * Field initializers run after the Screen constructor, so cam here is whatever that
	  * constructor set.
	  */
	 private CustomButtomCallBack btnCallback = new CustomButtomCallBack(cam,this);
	 
	SpriteBatch batch;
	CustomTween tweenTransition  ;
	
	public GameScreen(Game game) {
		super(game,ActionResolver.SCREEN_NAME.GAME);
		batch =game.batch;
		renderer = new WorldRenderer(batch, world);
		tweenTransition = new CustomTween(world,game.tweenManager);
	}

	/**
	 * Back-key capture means the back key reaches the game instead of getting default platform
	 * handling.
	 */
	public void init() {
		state = GAME_READY;
		totalCoins =0;
		Gdx.input.setInputProcessor(game);
		Gdx.input.setCatchBackKey(true);

		world.initWorld();
		renderer.init();

		isInit = true;
		// Draws the pause icon 20 units right of the hit area's left edge, at x 770.
		Assets.pauseBtn.setPosition(pauseBounds.x+20,pauseBounds.y);
		Sounds.playMusic(Sounds.gamePlayMusic);
	}

	@Override
	public void update(float deltaTime) {
		if (!isInit)
			return;
		switch (state) {
		case GAME_READY:
			// The first tap after init starts the run.
			if (Gdx.input.justTouched())
				state = GAME_RUNNING;
			break;
		case GAME_RUNNING:
			if (Gdx.input.isTouched()) {
				// Converts screen pixels, whose y grows downward, into the camera space that
				// pauseBounds and the HUD use.
				cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				// Only a fresh touch pauses, so a held touch landing on the area does not pause
				// again on each frame.
				if (Gdx.input.justTouched() && pauseBounds.contains(touchPoint.x, touchPoint.y))
					state = GAME_PAUSED;
			}	
			checkGameOver();
			world.update(deltaTime);
			
			break;
		case GAME_PAUSED:
			// The && chain stops at the first button whose check returns true. For example, a hit
			// on resume makes the second call true, so retry and sound are not checked in that
			// frame.
			if (!btnCallback.updateCallBack(Assets.paused_menu, ButtonType.menu)
					&& !btnCallback.updateCallBack(Assets.paused_resume, ButtonType.resume)
						
					&& !btnCallback.updateCallBack(Assets.paused_retry, ButtonType.retry))
				btnCallback.updateCallBack(Assets.soundOff, ButtonType.sound);

			break;
		case GAME_Transtition:
			tweenTransition.update(deltaTime);
			break;
		}
	}

	@Override
	public void draw(float deltaTime) {
		// The clear comes before the isInit check, so a screen that has not been initialised shows
		// a blank frame.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (!isInit)
			return;

 		// The world is drawn first so that the HUD drawn below with cam's projection sits on top
 		// of it.
 		renderer.render(deltaTime);// custom render method
		
		cam.update();
 		batch.setProjectionMatrix(cam.combined);
 		
		batch.begin();
		switch (state) {
		
		case GAME_READY:
			Assets.font2.draw(batch, "TAP TO START",0,240 ,800,Align.center, true);
			break;
		case GAME_RUNNING:
			presentRunning(deltaTime);
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_Transtition:
			tweenTransition.render(batch);//render in batch
			break;
		}
		batch.end();
	}

	
	private void presentRunning(float deltaTime) {
		Assets.distanceBtn.setPosition(685,-40);
		Assets.distanceBtn.draw(batch);
		
		// Distance is body x times 2, truncated; x = 12.7 shows 25. checkGameOver saves the same
		// formula.
		Assets.font2.draw(batch, ""+(int)(MainActor.bodyToTrack.body.getPosition().x *2),730,430);
		//total coins
		batch.draw(Assets.coinAnim.getKeyFrame(1,0f), 700, 445);
		Assets.font2.draw(batch, ""+totalCoins,740,470);
		
		// Jetpack effects appear only while MainActor.state is 0 with the pig jumping, or 12 with
		// the golden bucket jumping.
		if ((MainActor.state == 0 || MainActor.state== 12
				)&&(world.actor.pig.state == Piggy.PIG_JUMP && MainActor.state==0	
				|| world.actor.goldenBucket.state == Piggy.PIG_JUMP  &&  MainActor.state==12)) {
			
			float yPos;
			// Converts the tracked body's y to screen units; y = 3 gives 3*40-60 = 60.
			if(MainActor.state == 0) yPos =  world.actor.pig.body.getPosition().y*40- 60;	
				else yPos =  world.actor.goldenBucket.body.getPosition().y*40- 60;

			if( Gdx.input.isTouched()){
				float xPos = 110 ; 
				
				// Jetpack 1 draws a laser column from y 25 stretched to height 20+yPos, plus
				// ground and nozzle sprites.
				if(Settings.getInstance().getCurrentJetPack() == 1){

					Assets.particleLaser.setPosition(xPos, 25);
					Assets.particleLaser.setSize(Assets.particleLaser.getWidth(), 20+yPos);
					Assets.particleLaser.draw(batch);
					Sprite particleLaser = Assets.particleLaserGroundAnim.getKeyFrame(0);
					particleLaser.setPosition(xPos-25, 20);
					particleLaser.draw(batch);
					Sprite particleLaserUp = Assets.particleLaserNozzleAnim.getKeyFrame(0);
					particleLaserUp.setPosition(xPos-10, 10+yPos);
					particleLaserUp.draw(batch);
				}
				else if(Settings.getInstance().getCurrentJetPack() == 3){
					//smoke render
					Sprite smoke = Assets.particleSmokeAnim.getKeyFrame(0);
					smoke.setPosition(xPos-150, yPos-100);
					smoke.draw(batch);
				}
				else if(Settings.getInstance().getCurrentJetPack() == 0
						|| Settings.getInstance().getCurrentJetPack() ==  2){
					//bubble render
					world.bubbleEffect.setPosition(125, 45+yPos);
					
					// For jetpacks 0 and 2 the bubble effect and emitter follow the actor while a
					// touch is held; on release they move to (-10,-10), off screen, instead of
					// being stopped.
					world.particleEmitter.setPosition(125, 45+yPos);
				}
			}
			
			else if (Settings.getInstance().getCurrentJetPack() == 0
					|| Settings.getInstance().getCurrentJetPack() ==  2){
				//remove bubble
				world.bubbleEffect.setPosition(-10, -10);
				world.particleEmitter.setPosition(-10, -10);
			}
			
			//bubble render
			if (Settings.getInstance().getCurrentJetPack() == 0
				|| Settings.getInstance().getCurrentJetPack() == 2)
			world.particleEmitter.draw(batch, deltaTime);
		}
		Assets.pauseBtn.draw(batch); 
	}

	@Override
	public void pause() {
		// Only a running game becomes paused; other states are left as they are.
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
	}

	@Override
	public void dispose() {
		System.out.println("Disposing gameScreen");
		// Clearing isInit makes update and draw return early.
		isInit = false;
	}

	private void presentPaused() {
		// Dims the whole 800x480 view behind the menu buttons.
		batch.draw(Assets.transparentBlack, 0, 0,800,480);	
		Assets.font2.setColor(Color.WHITE);
		Assets.paused_menu.draw(batch);
		Assets.paused_resume.draw(batch);
		Assets.paused_retry.draw(batch);
		// The sound icon reflects the music setting.
		if (Settings.getInstance().isMusic())
			Assets.soundOn.draw(batch);
		else
			Assets.soundOff.draw(batch);
	}
	
	private void checkGameOver() {
		// Game over requires MainActor.state 6, the pig's horizontal speed at or below 0.1 and its
		// y below 1.74.
		if (MainActor.state == 6
		&& world.actor.pig.body.getLinearVelocity().x<=0.1f
		&& world.actor.pig.body.getPosition().y < 1.74f
			) {
			state = GAME_OVER;
			Settings.getInstance().setCurrentDistance((int)((MainActor.bodyToTrack.body.getPosition().x *2)));

			// The GameOver screen is set before the level pattern is destroyed and sounds are
			// stopped.
			game.setScreen(new GameOver(game));
			destroyWorldObjects();
		}
	}

	private void destroyWorldObjects() {
		world.level.pattern.destroy();
		Sounds.stopAll();
	}

	// input handling
	@Override
	public void onPressed(ButtonType buttonType) {
		boolean isMusic ;
		switch(buttonType){
		case menu:
			Sounds.stopAll();
			game.setScreen(new MainMenu(game));
			break;
		// Resume only switches state; the world steps again on the next update.
		case resume : state = GAME_RUNNING;
			break;
		case retry :game.setGameScreen();
			break;
		case sound:
			// Flips the music setting and copies the same value into the sound setting. When music
			// was on, both become off and gameplay music is paused.
			if(Settings.getInstance().isMusic())
				isMusic = false;
			else isMusic = true;
			Settings.getInstance().setMusic(isMusic);
			
			if(isMusic)Sounds.playMusic(Sounds.gamePlayMusic);
			else Sounds.pauseMusic(Sounds.gamePlayMusic);
			
			Settings.getInstance().setSound(isMusic);
			break;
		default:
			break;
		}
	}
}
