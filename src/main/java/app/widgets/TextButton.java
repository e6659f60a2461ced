/*
 * A rounded-rectangle button with a text label centred across a 768-unit-wide world. It can draw
 * an optional drop shadow, and the text colours invert while the button is pressed.
 */
package app.widgets;

import app.ui.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public class TextButton extends Button {
	private String text;
	private boolean shadow = false;

	public TextButton(float x, float y, float width, float height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		// The touch area matches the drawn rectangle exactly.
		bounds = new Rectangle(x, y, width, height);
	}

	/**
	 * Same as the first constructor, but lets the caller turn on a drop shadow.
	 */
	public TextButton(float x, float y, float width, float height,
			String text, boolean shadow) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		bounds = new Rectangle(x, y, width, height);
		this.shadow = shadow;
	}

	@Override
	public void draw(SpriteBatch batch) {
		// The shadow is drawn first, 2 units left and down, in the opposite colour to the main
		// text so it shows behind it.
		if (shadow) {
			Assets.smallFont.setColor(pressed ? Color.BLACK : Color.WHITE);
			GlyphLayout layout = new GlyphLayout(Assets.smallFont, text);
			Assets.smallFont.draw(batch, layout, (768 - layout.width)
					/ 2f - 2, y + 10 - 2);
		}
		Assets.smallFont.setColor(pressed ? Color.WHITE : Color.BLACK);
		GlyphLayout layout = new GlyphLayout(Assets.smallFont, text);
		// The horizontal position ignores x, so the label is always centred on the 768-unit width.
		Assets.smallFont.draw(batch, layout, (768 - layout.width) / 2f,
				y + 10);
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
		// Needs width and height of at least 2 * radius, otherwise the strips get negative sizes;
		// with a radius of 20 that means at least 40 by 40.
		shapeRenderer.rect(x + radius, y + radius, width - 2 * radius,
				height - 2 * radius);
		shapeRenderer.rect(x + radius, y, width - 2 * radius, radius);
		shapeRenderer.rect(x + width - radius, y + radius, radius, height - 2
				* radius);
		shapeRenderer.rect(x + radius, y + height - radius, width - 2 * radius,
				radius);
		shapeRenderer.rect(x, y + radius, radius, height - 2 * radius);

		// The corner arcs go counter-clockwise from bottom-left (starting at 180 degrees), each
		// spanning 90 degrees.
		shapeRenderer.arc(x + radius, y + radius, radius, 180f, 90f);
		shapeRenderer.arc(x + width - radius, y + radius, radius, 270f,
				90f);
		shapeRenderer.arc(x + width - radius, y + height - radius,
				radius, 0f, 90f);
		shapeRenderer.arc(x + radius, y + height - radius, radius, 90f, 90f);
	}
}
