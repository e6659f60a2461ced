// Stand-in for libGDX's ShapeRenderer as this game calls it: draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public enum ShapeType {
        Filled
    }

    /** Sets the projection matrix. */
    public void a(float[] projection) {
    }

    public void begin(ShapeType type) {
    }

    /** Ends the shapes. */
    public void n() {
    }

    /** Sets the colour. */
    public void c(float r, float g, float b, float a) {
    }

    public void setColor(Color color) {
    }

    /** A rectangle. */
    public void b(float x, float y, float width, float height) {
    }

    /** A triangle. */
    public void a(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    /** A circle. */
    public void a(float x, float y, float radius) {
    }

    /** An arc from start over degrees. */
    public void a(float x, float y, float radius, float start, float degrees) {
    }

    /** An ellipse. */
    public void a(float x, float y, float width, float height) {
    }
}
