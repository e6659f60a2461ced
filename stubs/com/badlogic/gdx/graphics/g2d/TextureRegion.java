// Stand-in for libGDX's TextureRegion as this game calls it: a part of a texture and its size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    private final Texture texture;
    private final int width;
    private final int height;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /**
     * x and y are dropped here, while libGDX's TextureRegion turns them into texture coordinates,
     * which its flip swaps.
     */
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public Texture getTexture() {
        return texture;
    }

    public void flip(boolean x, boolean y) {
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
