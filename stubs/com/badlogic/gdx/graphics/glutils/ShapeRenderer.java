// Stand-in for libGDX's ShapeRenderer as this game calls it: draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    public enum ShapeType {
        Filled
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void begin(ShapeType type) {
    }

    public void end() {
    }

    public void setColor(float r, float g, float b, float a) {
    }

    public void setColor(Color color) {
    }

    /**
     * Nothing is drawn or checked here, while libGDX's ShapeRenderer throws when a shape is drawn
     * outside begin and end.
     */
    public void rect(float x, float y, float width, float height) {
    }

    public void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    public void circle(float x, float y, float radius) {
    }

    /** An arc from start over degrees. */
    public void arc(float x, float y, float radius, float start, float degrees) {
    }

    public void ellipse(float x, float y, float width, float height) {
    }
}
