/*
 * Holds the game's audio in static fields filled once by load and gates playback on the user's
 * Settings. Music is used for looping tracks that can be paused and resumed, Sound for one-shot
 * effects. load must run after the asset manager has finished loading every listed file, and
 * before any play, stop or volume call, since all of them read these fields.
 */
package com.welnonia.escape.jetpack;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.welnonia.escape.jetpack.Preference.Settings;

public class Sounds {
    public static Music bike;
    public static Music woodenHorse;
    public static Music superPig;
    public static Sound ape;
    public static Sound box;
    public static Sound slicer;
    public static Sound laser;
    public static Sound axe;
    public static Music knifeSwing;
    public static Sound knifeHit;
    public static Sound electric;
    public static Sound coin;
    public static Sound emp;
    public static Sound knifedodge;
    public static Sound mBird;
    public static Sound blast;
    public static Music rocket;
    public static Music gamePlayMusic;

    /**
     * AssetManager.get fails for a path that has not finished loading, so each path here must
     * match the loaded one exactly, spaces included.
     */
    public static void load(AssetManager assetManager) {
        Sounds.bike = assetManager.get("Sfx/Bike/bike1.ogg", Music.class);
        Sounds.woodenHorse = assetManager.get("Sfx/wood Horse/woodhourse1.ogg", Music.class);
        Sounds.superPig = assetManager.get("Sfx/superpig.ogg",Music.class);

        Sounds.ape = assetManager.get("Sfx/Ape.ogg", Sound.class);
        Sounds.box = assetManager.get("Sfx/box.ogg", Sound.class);
        Sounds.knifeHit = assetManager.get("Sfx/flying knife/knifehit.ogg", Sound.class);
        Sounds.knifeSwing = assetManager.get("Sfx/flying knife/knifeswing.ogg", Music.class);
        Sounds.knifedodge = assetManager.get("Sfx/flying knife/knifedodge.ogg", Sound.class);
        Sounds.axe = assetManager.get("Sfx/axe/axe1.ogg", Sound.class);

        Sounds.slicer = assetManager.get("Sfx/slicer/slicer1.ogg", Sound.class);
        Sounds.laser = assetManager.get("Sfx/static lesar/staticlesar1.ogg", Sound.class);

        Sounds.electric = assetManager.get("Sfx/Electric Obstacle/electric_obstalce1.ogg", Sound.class);
        Sounds.coin = assetManager.get("Sfx/Coins/coin_1.ogg", Sound.class);
        Sounds.emp= assetManager.get("Sfx/emp.ogg",Sound.class);
        Sounds.rocket= assetManager.get("Sfx/rocket.ogg",Music.class);
        Sounds.gamePlayMusic= assetManager.get("Sfx/gameplay1.ogg",Music.class);
        Sounds.mBird= assetManager.get("Sfx/bird2.ogg",Sound.class);
        Sounds.blast= assetManager.get("Sfx/blast.ogg",Sound.class);
    }

    public static void playMusic(Music music) {
        // With music turned off nothing starts, and a track that is already playing keeps playing.
        if (Settings.getInstance().isMusic()) {
            if(!music.isPlaying()) {
                music.play();
            }
            // Looping is set after play, so every track started here repeats until pauseMusic.
            if(!music.isLooping()) {
                music.setLooping(true);
            }
        }
    }

    /**
     * Ignores Settings, so a track can still be stopped after music is switched off; clearing
     * looping undoes what playMusic set.
     */
    public static void pauseMusic(Music music) {
        if (music.isPlaying()) {
            music.pause();
        }
        if (music.isLooping()) {
            music.setLooping(false);
        }
    }

    public static void playSound(Sound sound) {
        if (Settings.getInstance().isSound()) {
            sound.play();
        }
    }
    
    /**
     * Covers the six Music fields; Sound effects are not stopped.
     */
    public static void stopAll(){
    	pauseMusic(bike);
        pauseMusic(woodenHorse);
        pauseMusic(superPig);
        pauseMusic(gamePlayMusic);
        pauseMusic(knifeSwing);
        pauseMusic(rocket);
    }
    
    /**
     * Sets the same six tracks as stopAll and leaves Sound volumes unchanged.
     */
    public static void setMusicVolume(float volume){
    	bike.setVolume(volume);
        woodenHorse.setVolume(volume);
        superPig.setVolume(volume);
        gamePlayMusic.setVolume(volume);
        knifeSwing.setVolume(volume);
        rocket.setVolume(volume);
    }
}
