/*
 * Callbacks for key presses, typed characters, touches, drags, mouse moves and scrolling. On
 * Android they arrive on the render thread one frame after the event, through AndroidInput.
 */
package app.core;

/**
 * Receives the input that Engine.input hands on. Each callback returns whether it was handled.
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean mouseMoved(int screenX, int screenY);

    boolean scrolled(float amountX, float amountY);
}
