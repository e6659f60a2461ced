package app.widgets;

import app.ui.Assets;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.math.h;
import d.a.a.u.b_2;

public class TextButton extends Button {
	private String text;
	private boolean shadow = false;

	public TextButton(float x, float y, float width, float height, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		bounds = new h(x, y, width, height);
	}

	public TextButton(float x, float y, float width, float height,
			String text, boolean shadow) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.text = text;
		bounds = new h(x, y, width, height);
		this.shadow = shadow;
	}

	@Override
	public void draw(i batch) {
		// The shadow is drawn first, 2 units left and down, in the colour the main text does not
		// use. The two colours swap while pressed.
		if (shadow) {
			(pressed ? Assets.smallFont : Assets.smallFont)
					.a(pressed ? b_2.i : b_2.e);
			e layout = new e(Assets.smallFont, text);
			Assets.smallFont.a(batch, layout, (768 - layout.b)
					/ 2f - 2, y + 10 - 2);
		}
		(pressed ? Assets.smallFont : Assets.smallFont)
				.a(pressed ? b_2.e : b_2.i);
		e layout = new e(Assets.smallFont, text);
		// Centred across the 768-unit world width regardless of x. For example, a layout 300 wide
		// starts at 234.
		Assets.smallFont.a(batch, layout, (768 - layout.b) / 2f,
				y + 10);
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

		shapeRenderer.a(x + radius, y + radius, radius, 180f, 90f);
		shapeRenderer.a(x + width - radius, y + radius, radius, 270f,
				90f);
		shapeRenderer.a(x + width - radius, y + height - radius,
				radius, 0f, 90f);
		shapeRenderer.a(x + radius, y + height - radius, radius, 90f, 90f);
	}
}
