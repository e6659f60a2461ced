// Stand-in for libGDX's Color as this game calls it: a, b, c are red, green, blue and d is alpha.
package com.badlogic.gdx.graphics;

public class Color {
    /** White: text on a pressed button and the alert's message. */
    public static final Color e = new Color(1f, 1f, 1f, 1f);
    /** Black: text on a white button and the tips. */
    public static final Color i = new Color(0f, 0f, 0f, 1f);
    /** Green: the alert's OK. */
    public static final Color x = new Color(0.2f, 0.8f, 0.2f, 1f);
    /** Gold: one face of the coin. */
    public static final Color y = new Color(1f, 0.84f, 0f, 1f);
    /** Orange: the coin's other face. */
    public static final Color z = new Color(1f, 0.5f, 0f, 1f);

    public float a;
    public float b;
    public float c;
    public float d;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    public Color a(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
        return this;
    }
}
