// Stand-in for libGDX's Sprite as this game calls it: a texture with a colour and size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import d.a.a.u.m;

public class h {
    private final m texture;
    private final Color color = new Color(1, 1, 1, 1);
    private float width;
    private float height;

    public h(m texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public Color getColor() {
        return color;
    }

    /** Sets the colour. */
    public void c(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    /** The texture. */
    public m c() {
        return texture;
    }

    /** Width. */
    public float i() {
        return width;
    }

    /** Height. */
    public float e() {
        return height;
    }

    /** Sets the size. */
    public void d(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the position. */
    public void b(float x, float y) {
    }

    /** Draws the sprite. */
    public void a(SpriteBatch batch) {
    }
}
