/*
 * Holds one alpha value, starting at 0, that a tween can move through FaderAccessor.
 */
package com.game.services;

/**
 * The alpha of GameRenderer's full-screen fade.
 */
public class Fader {
    private float alpha;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
