package app.widgets;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.math.h;

public class ImageButton extends Button {
	private k upTexture, downTexture;

	public ImageButton(float x, float y, float width, float height, k upTexture,
			k downTexture) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.upTexture = upTexture;
		this.downTexture = downTexture;
		// The hit area is 1.4 times the drawn size and extends 20% past each edge. For example,
		// width 100 at x gives bounds from x - 20, 140 wide.
		bounds = new h(x - width * 0.2f, y - height * 0.2f, width * 1.4f,
				height * 1.4f);
	}

	/**
	 * Here x and y are the centre. Size comes from the texture, and the hit area is 1.8 times
	 * that, extending 40% past each edge.
	 */
	public ImageButton(float x, float y, k upTexture, k downTexture) {
		width = upTexture.b();
		height = upTexture.a();
		this.x = x - upTexture.b() / 2;
		this.y = y - upTexture.a() / 2;
		this.upTexture = upTexture;
		this.downTexture = downTexture;
		bounds = new h(this.x - width * 0.4f, this.y - height * 0.4f,
				width * 1.8f, height * 1.8f);
	}
	
	@Override
	public void draw(i batch) {
		if(!enabled) return;
		batch.a(pressed ? downTexture : upTexture, x, y, width, height);
	}

	public void setTextures(k upTexture, k downTexture) {
		this.upTexture = upTexture;
		this.downTexture = downTexture;
	}

	@Override
	public void drawShape(o shapeRenderer) {
		if(!enabled) return;
		shapeRenderer.a(x + width / 2, y + width / 2, width * 0.9f);
	}
}
