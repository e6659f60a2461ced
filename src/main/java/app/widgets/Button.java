/*
 * Base for touchable widgets that tracks a press made inside its bounds. A click registers only
 * when a release lands inside the bounds after such a press. Subclasses must set bounds in their
 * constructors, because the touch handlers read it.
 */
package app.widgets;

import app.ui.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

public abstract class Button {
	protected float x, y, width, height;
	protected Rectangle bounds;
	protected boolean pressed = false;
	protected boolean enabled = true;
	
	public abstract void draw(SpriteBatch batch);
	public abstract void drawShape(ShapeRenderer shapeRenderer);
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean onTouchDown(int touchX, int touchY) {
		if (enabled && bounds.contains(touchX, touchY)) {
			pressed = true;
			return true;
		}
		return false;
	}

	/**
	 * A release counts only when the touch also started on this button, and it plays the click
	 * sound.
	 */
	public boolean onTouchUp(int touchX, int touchY) {
		if (enabled && bounds.contains(touchX, touchY) && pressed) {
			pressed = false;
			Assets.playSoundIfEnabled(Assets.clickSound);
			return true;
		}
		// Any release clears the pressed state, so dragging off the button cancels the click.
		pressed = false;
		return false;
	}
}
