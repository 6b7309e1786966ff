/*
 * Modal prompt offering free coins. The constructor centres the panel on (400, 240) and computes
 * padded hit rectangles for the two buttons. While canRender is set, render draws a 75%-opaque
 * black shade, the panel, both buttons and a wrapped message. checkHit tests a touch point against
 * both rectangles, hides the prompt on either one, and returns true only for yes.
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
import com.welnonia.escape.jetpack.tools.OverlapTester;

public class FreeCoinPopUp {

	private final Rectangle yesBounds = new Rectangle();
	private final Rectangle noBounds = new Rectangle();

	private BitmapFont font;
	private float yOffset;
	private TextureAtlas.AtlasSprite yes, no;
	private Sprite bg;
	public boolean canRender = false;
	private Sprite backBlackRegion = new Sprite();

	public FreeCoinPopUp(TextureAtlas.AtlasSprite yes,
			TextureAtlas.AtlasSprite no, Sprite bg, BitmapFont font,
			float yOffset) {
		// The shade copies the background's region, is tinted black and is stretched from
		// (-100,-100) to (900,500), so it covers everything around the panel.
		backBlackRegion.set(bg);
		backBlackRegion.setColor(Color.BLACK);
		backBlackRegion.setSize(1000, 600);
		backBlackRegion.setPosition(-100, -100);
		this.font = font;
		this.yOffset = yOffset;
		this.yes = yes;
		this.no = no;
		this.bg = bg;
		this.bg.setPosition(400 - this.bg.getWidth() / 2,
				240 - this.bg.getHeight() / 2);
		// Both buttons share the panel's origin, and their atlas offsets separate them on screen.
		this.yes.setPosition(this.bg.getX(), this.bg.getY());
		this.no.setPosition(this.bg.getX(), this.bg.getY());

		// Hit areas are the atlas regions grown by extraBoundRange on every side. Using
		// offsetX/offsetY puts them where the trimmed region is drawn. A 100x40 region gives
		// 160x100 bounds.
		float extraBoundRange = 30;
		yesBounds.set(
				this.bg.getX() + yes.getAtlasRegion().offsetX - extraBoundRange,
				this.bg.getY() + yes.getAtlasRegion().offsetY - extraBoundRange,
				yes.getRegionWidth() + 2 * extraBoundRange,
				yes.getRegionHeight() + 2 * extraBoundRange);

		noBounds.set(
				this.bg.getX() + no.getAtlasRegion().offsetX - extraBoundRange,
				this.bg.getY() + no.getAtlasRegion().offsetY - extraBoundRange,
				no.getRegionWidth() + 2 * extraBoundRange, no.getRegionHeight()
						+ 2 * extraBoundRange);

	}

	public void render(SpriteBatch batch) {
		if (canRender) {
			backBlackRegion.draw(batch, 0.75f);
			bg.draw(batch);
			yes.draw(batch);
			no.draw(batch);
			// The text starts 50 units inside the panel and wraps centred to the panel width minus
			// 100, with its top at yOffset above 240.
			font.draw(batch,
					" You do not have enough coins. Get free Coins?",
					50 + bg.getX(), yOffset + 240, bg.getWidth() - 100,
					Align.center, true);
		}
	}

	public boolean checkHit(Vector3 point) {
		boolean hit = false;
		// A miss on both rectangles leaves the prompt open and plays no sound.
		if (OverlapTester.pointInRectangle(yesBounds, point.x, point.y)) {
			canRender = false;
			hit = true;
			Sounds.playSound(Sounds.coin);
		} else if (OverlapTester.pointInRectangle(
				noBounds, point.x, point.y)) {
			canRender = false;
			Sounds.playSound(Sounds.coin);
		}
		return hit;
	}

}
