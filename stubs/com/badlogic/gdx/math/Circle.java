// Stand-in for libGDX's Circle, with the members this game calls.
package com.badlogic.gdx.math;

public class Circle {
    public float x;
    public float y;
    public float radius;

    public void set(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
