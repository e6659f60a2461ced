package app.tween;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.h;

/**
 * Lets the tween engine fade a sprite: type 1 is its alpha.
 */
public class SpriteAccessor implements TweenAccessor<h> {
    public static final int ALPHA = 1;

    @Override
    public int getValues(h target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().d;
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(h target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case ALPHA:
                Color color = target.getColor();
                target.c(color.a, color.b, color.c, newValues[0]);
                break;
        }
    }
}
