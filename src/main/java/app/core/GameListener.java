/*
 * Screen-level lifecycle callbacks; unlike AppEvents, render receives the elapsed frame time.
 */
package app.core;

public interface GameListener {

    void create();

    void resize(int width, int height);

    void render(float delta);

    void pause();

    void resume();

    void dispose();
}
