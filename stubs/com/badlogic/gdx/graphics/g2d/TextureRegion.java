// Stand-in for libGDX's TextureRegion as this game calls it: a part of a texture, maybe flipped.
package com.badlogic.gdx.graphics.g2d;

import d.a.a.u.m;

public class TextureRegion {
    private final m texture;
    public final int x;
    public final int y;
    private final int width;
    private final int height;
    public boolean flipX;
    public boolean flipY;

    public TextureRegion(m texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(m texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The texture. */
    public m c() {
        return texture;
    }

    /** Flips the region. */
    public void a(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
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
