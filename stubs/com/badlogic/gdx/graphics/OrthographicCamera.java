// Stand-in for libGDX's OrthographicCamera: f is the combined matrix it hands on.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
    public final float[] f = new float[16];

    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
    }
}
