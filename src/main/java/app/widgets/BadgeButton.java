package app.widgets;

import app.ui.Assets;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.math.h;
import d.a.a.u.b_2;

public class BadgeButton extends Button {
	private String text;
	private a_2 font;
	private int number;
	private boolean showNumber;

	public BadgeButton(float x, float y, float width, float height,
			String text, a_2 font, int number, boolean showNumber) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		bounds = new h(x, y, width, height);
		this.font = font;
		this.number = number;
		this.showNumber = showNumber;
	}

	public a_2 getFont() {
		return font;
	}

	@Override
	public void draw(i batch) {
		// Sets the colour on the shared smallFont every draw, so anything drawn with it later
		// keeps this colour.
		Assets.smallFont.a(pressed ? b_2.i : b_2.e);
		e layout = new e(Assets.smallFont,
				showNumber ? (number + "") : text);
		// Text is centred across the 768-unit world width and ignores x. For example, a layout 200
		// wide is drawn at 284.
		Assets.smallFont.a(batch, layout, (768 - layout.b) / 2,
				y + 10);

		batch.a(showNumber ? Assets.numberIcon : (k) font
				.a(0f), x + 30, y - 10);
	}

	@Override
	public void drawShape(o shapeRenderer) {
		drawRoundedRect(shapeRenderer, x, y, width, height, 20);
	}


	/**
	 * Fills a rounded rectangle from five rectangles and four quarter arcs.
	 */
	public void drawRoundedRect(o shapeRenderer, float x, float y,
			float width, float height, float radius) {
		shapeRenderer.b(x + radius, y + radius, width - 2 * radius,
				height - 2 * radius);
		shapeRenderer.b(x + radius, y, width - 2 * radius, radius);
		shapeRenderer.b(x + width - radius, y + radius, radius, height - 2
				* radius);
		shapeRenderer.b(x + radius, y + height - radius, width - 2 * radius,
				radius);
		shapeRenderer.b(x, y + radius, radius, height - 2 * radius);

		// The start angles 180, 270, 0 and 90 pair with the corners lower-left, lower-right,
		// upper-right and upper-left.
		shapeRenderer.a(x + radius, y + radius, radius, 180f, 90f);
		shapeRenderer.a(x + width - radius, y + radius, radius, 270f,
				90f);
		shapeRenderer.a(x + width - radius, y + height - radius,
				radius, 0f, 90f);
		shapeRenderer.a(x + radius, y + height - radius, radius, 90f, 90f);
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
