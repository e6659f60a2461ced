/*
 * Reads and writes a libGDX sprite's colour alpha as a single tween value, leaving red, green and
 * blue unchanged.
 */
package app.tween;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine fade a sprite: type 1 is its alpha.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
    public static final int ALPHA = 1;

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        // Returns how many values it wrote: 1 for ALPHA, and 0 for any other type, which leaves
        // returnValues untouched.
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        // Other tween types are ignored.
        switch (tweenType) {
            case ALPHA:
                Color color = target.getColor();
                target.setColor(color.r, color.g, color.b, newValues[0]);
                break;
        }
    }
}
