// Stand-in for libGDX's OrthographicCamera: keeps its size; f is the combined matrix it hands on.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
    public final float[] f = new float[16];
    public boolean yDown;
    public float viewportWidth;
    public float viewportHeight;

    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
        this.yDown = yDown;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }
}
