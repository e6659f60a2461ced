/*
 * An image button that swaps between an up and a down texture while pressed. Its touch area is
 * larger than the drawn image, and when disabled it draws nothing.
 */
package app.widgets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public class ImageButton extends Button {
	private TextureRegion upTexture, downTexture;

	public ImageButton(float x, float y, float width, float height, TextureRegion upTexture,
			TextureRegion downTexture) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.upTexture = upTexture;
		this.downTexture = downTexture;
		// The touch area extends 20% of the size past each edge, giving 1.4 times the width and
		// height.
		bounds = new Rectangle(x - width * 0.2f, y - height * 0.2f, width * 1.4f,
				height * 1.4f);
	}

	/**
	 * Here x and y give the centre, and the size comes from the up texture.
	 */
	public ImageButton(float x, float y, TextureRegion upTexture, TextureRegion downTexture) {
		width = upTexture.getRegionWidth();
		height = upTexture.getRegionHeight();
		// Integer division truncates, so a 101-wide region is shifted by 50.
		this.x = x - upTexture.getRegionWidth() / 2;
		this.y = y - upTexture.getRegionHeight() / 2;
		this.upTexture = upTexture;
		this.downTexture = downTexture;
		// The touch area extends 40% past each edge; a 100 by 100 image centred at (384, 500)
		// draws from (334, 450) and accepts touches from (294, 410) across 180 by 180.
		bounds = new Rectangle(this.x - width * 0.4f, this.y - height * 0.4f,
				width * 1.8f, height * 1.8f);
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		if(!enabled) return;
		batch.draw(pressed ? downTexture : upTexture, x, y, width, height);
	}

	public void setTextures(TextureRegion upTexture, TextureRegion downTexture) {
		this.upTexture = upTexture;
		this.downTexture = downTexture;
	}

	@Override
	public void drawShape(ShapeRenderer shapeRenderer) {
		if(!enabled) return;
		// The outline circle's radius is 90% of the width, so it extends beyond the image.
		shapeRenderer.circle(x + width / 2, y + height / 2, width * 0.9f);
	}
}
