// Stand-in for libGDX's TextureRegion as this game calls it: a part of a texture and its size.
package com.badlogic.gdx.graphics.g2d;

import d.a.a.u.m;

public class TextureRegion {
    private final m texture;
    private final int width;
    private final int height;

    public TextureRegion(m texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(m texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    /** The texture. */
    public m c() {
        return texture;
    }

    /** Flips the region. */
    public void a(boolean x, boolean y) {
    }

    /** Width. */
    public int b() {
        return width;
    }

    /** Height. */
    public int a() {
        return height;
    }
}
