/*
 * Declares resume, pause and dispose callbacks for a surface.
 */
package app.core;

public interface SurfaceLifecycle {
    void resume();
    void dispose();
    void pause();
}
