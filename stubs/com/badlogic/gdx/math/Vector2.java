// Stand-in for libGDX's Vector2, with the members this game calls in the names it calls them.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Adds v to this vector. */
    public Vector2 a(Vector2 v) {
        x += v.x;
        y += v.y;
        return this;
    }

    /** A copy of this vector. */
    public Vector2 a() {
        return new Vector2(x, y);
    }

    /** Scales this vector. */
    public Vector2 a(float scalar) {
        x *= scalar;
        y *= scalar;
        return this;
    }
}
