/*
 * Modal message box drawn over the current screen. While canRender is true, render dims the view
 * and draws the box, OK button and wrapped message, and checkHit closes it when a world-space
 * point lands in the OK area.
 */
package com.welnonia.escape.jetpack.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Sounds;

public class PopUp {

	private  String message = " Beat this score and brag about it";

	private TextureAtlas.AtlasSprite okBtn;
	private Sprite bg;
	private float yOffset;
	private BitmapFont font;
	private Sprite backBlackRegion = new Sprite();
	
	public boolean canRender = false;

	private final Rectangle okBounds = new Rectangle();

	

	public PopUp(TextureAtlas.AtlasSprite okAtlasSprite, Sprite bgSprite,
			BitmapFont font, float fontYOffset) {
		
		// Copy of the background tinted black, sized 1000x600 from (-100, -100) so it covers the
		// whole 800x480 view with margin.
		backBlackRegion.set(bgSprite);
		backBlackRegion.setColor(Color.BLACK);
		backBlackRegion.setSize(1000, 600);
		backBlackRegion.setPosition(-100, -100);
		
		this.font = font;
		yOffset = fontYOffset;
		okBtn = okAtlasSprite;
		bg = bgSprite;
		// Centered on (400, 240), the middle of the view set up in Screen.
		bg.setPosition(400 - bg.getWidth() / 2.0f,240 - bg.getHeight() / 2.0f );
		okBtn.setPosition(bg.getX(),
				 bg.getY()
				);
		float extraBoundRange = 30;
		// Uses the atlas region offsets so the area matches the packed image, then widens by 30
		// per side: a 100x40 region gives a 160x100 hit area.
		okBounds.set(bg.getX()+okAtlasSprite.getAtlasRegion().offsetX - extraBoundRange, bg.getY() + okAtlasSprite.getAtlasRegion().offsetY- extraBoundRange, okAtlasSprite.getRegionWidth()  + extraBoundRange*2, okAtlasSprite.getRegionHeight() +2* extraBoundRange);
	}

	public void render(SpriteBatch batch) {
		if(canRender)
		{	
			backBlackRegion.draw(batch,0.75f);
			bg.draw(batch);
			okBtn.draw(batch);
			
			font.draw(batch, message, bg.getX()+50, 240 + yOffset, bg.getWidth() - 100, Align.center, true);
		}

	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public boolean checkHit(Vector3 point)
	{
		boolean hit = false;
		// Does not test canRender; the caller only calls this while the popup is shown.
		if(okBounds.contains(point.x,point.y))
		{
			canRender = false;
			Sounds.playSound(Sounds.coin);
			System.out.println("okClicked");
			hit = true;
		}
		return hit;
	}
}
