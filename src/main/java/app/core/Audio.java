/*
 * Gives the game the current screen size, the time since the last frame, and a way to load sounds.
 */
package app.core;

import app.core.files.FileHandle;
import com.badlogic.gdx.audio.Sound;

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

    Sound newSound(FileHandle file);
}
