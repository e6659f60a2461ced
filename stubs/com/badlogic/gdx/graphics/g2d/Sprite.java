// Stand-in for libGDX's Sprite as this game calls it: a texture with a colour and size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Unlike libGDX, this keeps only the texture, colour and size; there is no position, origin,
 * rotation or vertex data.
 */
public class Sprite {
    private final Texture texture;
    private final Color color = new Color(1, 1, 1, 1);
    private float width;
    private float height;

    public Sprite(Texture texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public Color getColor() {
        return color;
    }

    /**
     * Stores the colour only. libGDX also writes it into the sprite's vertices.
     */
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public Texture getTexture() {
        return texture;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Stores the size only. libGDX also recomputes the vertices.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Ignored, so no position is kept, and draw renders nothing.
     */
    public void setPosition(float x, float y) {
    }

    public void draw(SpriteBatch batch) {
    }
}
