// Stand-in for libGDX's OrthographicCamera: combined is the matrix it hands on.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public final Matrix4 combined = new Matrix4();

    /**
     * The body is empty, so combined never changes. In libGDX this sets the orthographic
     * projection and updates combined.
     */
    public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
    }
}
