/*
 * Declares the lifecycle callbacks for creating, resizing, rendering, pausing, resuming and
 * disposing.
 */
package app.core;

public interface AppEvents {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
