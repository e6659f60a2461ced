package app.core;

import app.core.files.FileHandle;

/**
 * The screen size and frame time that ApplicationAdapter reads, and the sounds the game loads.
 */
public interface Audio {
    int getWidth();

    int getHeight();

    /**
     * Seconds since the frame before.
     */
    float getDeltaTime();

    d.a.a.r.b_2 newSound(FileHandle file);
}
