/*
 * The OpenGL calls the game needs: clearing, enabling and disabling capabilities, and the blend
 * function.
 */
package app.core.opengl;

/**
 * The GL calls the game makes, reached through Engine.gl and Engine.gl20.
 */
public interface GL {
    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);
}
