/*
 * Exposes a Fader's alpha as the single value of tween type -1. getValues reports 1 value for that
 * type and 0 for any other, and setValues ignores other types.
 */
package com.game.services;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Lets the tween engine move a Fader's alpha: type -1.
 */
public class FaderAccessor implements TweenAccessor<Fader> {
    public static final int ALPHA = -1;

    @Override
    public int getValues(Fader target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getAlpha();
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(Fader target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case ALPHA:
                target.setAlpha(newValues[0]);
                break;
        }
    }
}
