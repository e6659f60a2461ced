// Stand-in for libGDX's Rectangle, with the members this game calls in the names it calls them.
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle() {
    }

    public Rectangle(float x, float y, float width, float height) {
        set(x, y, width, height);
    }

    public Rectangle set(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /** Whether the point lies inside, edges included. */
    public boolean a(float x, float y) {
        return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y;
    }
}
