// Stand-in for libGDX's Intersector: the two overlap tests this game calls.
package com.badlogic.gdx.math;

public final class Intersector {
    private Intersector() {
    }

    public static boolean overlaps(Circle c1, Circle c2) {
        float dx = c1.x - c2.x;
        float dy = c1.y - c2.y;
        float radiusSum = c1.radius + c2.radius;
        return dx * dx + dy * dy < radiusSum * radiusSum;
    }

    /** Measures from the circle's centre to the nearest point of the rectangle. */
    public static boolean overlaps(Circle c, Rectangle r) {
        float closestX = Math.max(r.x, Math.min(c.x, r.x + r.width));
        float closestY = Math.max(r.y, Math.min(c.y, r.y + r.height));
        float dx = c.x - closestX;
        float dy = c.y - closestY;
        return dx * dx + dy * dy < c.radius * c.radius;
    }
}
