// Stand-in for libGDX's SpriteBatch as this game calls it: keeps its colour and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class SpriteBatch {
    private final Color color = new Color(1, 1, 1, 1);

    /** Begins a batch. */
    public void a() {
    }

    /** Ends a batch. */
    public void b() {
    }

    /** Disposes the batch. */
    public void d() {
    }

    /** Sets the projection matrix. */
    public void a(float[] projection) {
    }

    /** The colour. */
    public Color e() {
        return color;
    }

    public void setColor(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
    }

    /** Draws the region at its own size. */
    public void a(TextureRegion region, float x, float y) {
    }
}
