/*
 * A rounded-rectangle button that shows either a label with the first frame of an animation, or a
 * number with a lock image. The showNumber flag picks between the two looks and can be changed
 * after construction.
 */
package app.widgets;

import app.ui.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public class BadgeButton extends Button {
	private String text;
	private Animation<TextureRegion> animation;
	private int number;
	private boolean showNumber;

	public BadgeButton(float x, float y, float width, float height,
			String text, Animation<TextureRegion> animation, int number, boolean showNumber) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		// The touch area matches the drawn rectangle exactly.
		bounds = new Rectangle(x, y, width, height);
		this.animation = animation;
		this.number = number;
		this.showNumber = showNumber;
	}

	public Animation<TextureRegion> getAnimation() {
		return animation;
	}

	@Override
	public void draw(SpriteBatch batch) {
		Assets.smallFont.setColor(pressed ? Color.BLACK : Color.WHITE);
		GlyphLayout layout = new GlyphLayout(Assets.smallFont,
				showNumber ? (number + "") : text);
		Assets.smallFont.draw(batch, layout, (768 - layout.width) / 2,
				y + 10);

		// The image sits 30 units in from the left edge and 10 units below y.
		batch.draw(showNumber ? Assets.lockRegion : animation
				.getKeyFrame(0f), x + 30, y - 10);
	}

	@Override
	public void drawShape(ShapeRenderer shapeRenderer) {
		drawRoundedRect(shapeRenderer, x, y, width, height, 20);
	}


	/**
	 * Fills a rounded rectangle from five rectangles and four quarter arcs.
	 */
	public void drawRoundedRect(ShapeRenderer shapeRenderer, float x, float y,
			float width, float height, float radius) {
		// Each piece assumes width and height are at least 2 * radius; a 600 by 80 button with
		// radius 20 gets a 560 by 40 centre block.
		shapeRenderer.rect(x + radius, y + radius, width - 2 * radius,
				height - 2 * radius);
		shapeRenderer.rect(x + radius, y, width - 2 * radius, radius);
		shapeRenderer.rect(x + width - radius, y + radius, radius, height - 2
				* radius);
		shapeRenderer.rect(x + radius, y + height - radius, width - 2 * radius,
				radius);
		shapeRenderer.rect(x, y + radius, radius, height - 2 * radius);

		// The quarter circles fill the corners, going counter-clockwise from bottom-left (180
		// degrees) through bottom-right, top-right and top-left.
		shapeRenderer.arc(x + radius, y + radius, radius, 180f, 90f);
		shapeRenderer.arc(x + width - radius, y + radius, radius, 270f,
				90f);
		shapeRenderer.arc(x + width - radius, y + height - radius,
				radius, 0f, 90f);
		shapeRenderer.arc(x + radius, y + height - radius, radius, 90f, 90f);
	}

	public int getNumber() {
		return number;
	}

	public void setShowNumber(boolean showNumber) {
		this.showNumber = showNumber;
	}

	public boolean isShowNumber() {
		return showNumber;
	}
}
