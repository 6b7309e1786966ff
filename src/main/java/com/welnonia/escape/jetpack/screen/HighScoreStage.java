/*
 * Builds a scene2d Stage that shows score rows inside a vertically scrolling table, scaled by a
 * StretchViewport to the given size. The constructor keeps the button, separator, default-image
 * and font resources, cuts five copies of the separator to column widths, and then builds the
 * container layout. showFriendsHighscores, showGlobalHighscores and clean all go through
 * populateTables, which rebuilds only when the requested mode differs from the one on screen. A
 * rebuild clears the table, refreshes images and calls the filler methods for that mode.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.concurrent.ConcurrentHashMap;

public class HighScoreStage extends Stage {
    private enum DisplayMode {
	FRIENDS_HIGHSCORES,
	GLOBAL_HIGHSCORES,
	CLEAN
    }

    private Table table;

    TextureRegion  challengeBtn, bragActiveBtn,bragInactive,fbSeperator;
    BitmapFont font;
    TextureRegion fbDefaultImage;

    /**
     * Starts as null, so the first show or clean call always rebuilds.
     */
    private DisplayMode currentDisplayMode;
    private Label.LabelStyle labelStyle;
    private String userId;
    private TextureRegion imageBelowIconImage;
    private TextureRegion imageBelowName;
    private TextureRegion imageBelowScore;
    private TextureRegion imageBelowButton;
    private TextureRegion imageBelowRank;
    private GameOver highScoresScreen;
    private int highscore;
    private int paddingBottom;
    private int paddingTop;
    private int paddingRight;
    /**
     * ConcurrentHashMap allows reads and writes from several threads without external locking.
     */
    private ConcurrentHashMap<String, TextureRegion> fbImages;

    public HighScoreStage(float width, float height, boolean stretch,
						  int paddingTop, int paddingBottom, int highscore, final GameOver highScores,TextureRegion challenge ,
						  TextureRegion bragInactive,TextureRegion bragActive,TextureRegion seperator,TextureRegion fbDefaultImage,BitmapFont font) {
        super(new StretchViewport(width, height));

        this.challengeBtn = challenge;
    	this.bragActiveBtn = bragActive;
    	
    	this.bragInactive = bragInactive;
    	
    	this.fbSeperator = seperator;
    	this.font = font;
    	
    	this.fbDefaultImage = fbDefaultImage;
    	

	// Each copy is a separate TextureRegion over the same texture, so setting its width leaves
	// fbSeperator and the other copies unchanged.
	this.imageBelowIconImage =new TextureRegion(fbSeperator);
	this.imageBelowName =new TextureRegion(fbSeperator);
	this.imageBelowScore =new TextureRegion(fbSeperator);
	this.imageBelowButton =new TextureRegion(fbSeperator);
	this.imageBelowRank =new TextureRegion(fbSeperator);

	// Column widths are 60, 220, 75, 100 and 40, which is 495 in total.
	imageBelowIconImage.setRegionWidth(60);
	imageBelowName.setRegionWidth(220);
	imageBelowScore.setRegionWidth(75);
	imageBelowButton.setRegionWidth(100);
	imageBelowRank.setRegionWidth(40);

	this.highscore = highscore;
	this.paddingBottom = paddingBottom;
	this.paddingTop = paddingTop;
	// Right padding is fixed at 0 and is not a constructor parameter.
	this.paddingRight = 0;
	fbImages = new ConcurrentHashMap<String, TextureRegion>();
	this.highScoresScreen = highScores;
	initTables();
    }

    private void initTables() {
	this.labelStyle = new Label.LabelStyle(font, Color.WHITE); 
		 

	Table container = new Table();
		
	addActor(container);
	container.setFillParent(true);		
		
	// The padding passed to the constructor applies to the container's single row, which holds the
	// scroll pane.
	container.row().space(1).padTop(paddingTop).padBottom(paddingBottom).padRight(paddingRight);
		
	table = new Table();

	ScrollPane scroll = new ScrollPane(table);
	scroll.setWidth(800.0f);
	scroll.setHeight(480.0f);	
	// Only vertical scrolling is allowed; horizontal scrolling is disabled.
	scroll.setScrollingDisabled(true, false);
	// Every cell added later to table expands horizontally, with 4 units of spacing.
	table.pad(10).defaults().expandX().space(4);
	table.row();
			
	container.add(scroll);
    }

    public void showFriendsHighscores() {
	//View which shows the scores of all friends
	populateTables(DisplayMode.FRIENDS_HIGHSCORES);
    }

    public void showGlobalHighscores() {
	populateTables(DisplayMode.GLOBAL_HIGHSCORES);
    }

    public void clean() {
	populateTables(DisplayMode.CLEAN);
    }

    private void populateTables(DisplayMode mode) {
	//if the current displayed screen is different than the one we want now
	if (this.currentDisplayMode != mode) {
	    this.currentDisplayMode = mode;
	    this.table.clear();
	    this.updateImages();

	    // according to the state add friend scores
	    if (mode == DisplayMode.FRIENDS_HIGHSCORES) {

			// Friends mode adds request rows before friend score rows.
			this.addRequestsToUI();
			this.addFriendsScoresToUI();
	    }
	    else if (mode == DisplayMode.GLOBAL_HIGHSCORES) {
		this.addGlobalScoresToUI();
	    }
	}
    }

    private void addGlobalScoresToUI() {
	}

    private void addFriendsScoresToUI(){
    }
    
    /**
     * Cuts strings longer than 16 characters; a 20-character name keeps its first 16. A null
     * argument throws NullPointerException on length().
     */
    private String trim(String str){
		int length = 16;
		if(str.length()>length)
			return str.substring(0,length);
		else return str;
    }

    private void addRequestsToUI() {
    }

    private void updateImages() {
    }

    /**
     * Refreshes images without clearing or rebuilding the table.
     */
    public void resume() {
	updateImages();
    }
}
