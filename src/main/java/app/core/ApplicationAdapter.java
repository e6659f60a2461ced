/*
 * Forwards each lifecycle callback to one swappable GameListener and does nothing while none is
 * set; create stays abstract for subclasses. render passes a frame delta and setListener reads the
 * surface size, both from Engine.audio, so that static must be assigned before either runs.
 */
package app.core;

abstract public class ApplicationAdapter implements AppEvents {


    protected GameListener listener;

    @Override
    public void resize(int width, int height) {
        if (listener != null)
            listener.resize(width, height);
    }

    /**
     * The outgoing listener is paused but not disposed; the new one gets create and then resize
     * before its first render, and passing null only pauses the current one.
     */
    public void setListener(GameListener listener) {
        if (this.listener != null)
            this.listener.pause();
        this.listener = listener;
        if (this.listener != null) {
            this.listener.create();
            this.listener.resize(Engine.audio.getWidth(), Engine.audio.getHeight());
        }
    }

    @Override
    public void resume() {
        if (listener != null)
            listener.resume();
    }

    @Override
    public void dispose() {
        if (listener != null)
            listener.dispose();
    }

    @Override
    public void pause() {
        if (listener != null)
            listener.pause();
    }

    @Override
    public void render() {
        if (listener != null)
            listener.render(Engine.audio.getDeltaTime());
    }
}
