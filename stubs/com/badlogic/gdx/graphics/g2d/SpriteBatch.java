// Stand-in for libGDX's SpriteBatch as this game calls it: keeps its colour and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    private final Color color = new Color(1, 1, 1, 1);

    /**
     * Drawing, begin and end do nothing here, while libGDX's SpriteBatch renders and throws when
     * begin or end is called out of order.
     */
    public void begin() {
    }

    public void end() {
    }

    public void dispose() {
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public Color getColor() {
        return color;
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                     float scaleX, float scaleY, float rotation) {
    }

    /** Draws the region at its own size. */
    public void draw(TextureRegion region, float x, float y) {
    }
}
