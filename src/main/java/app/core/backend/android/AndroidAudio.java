/*
 * Keeps the screen size and frame time that AndroidApplication writes on each surface change and
 * frame. It also loads sounds from the app's assets into one shared SoundPool of up to 16 streams.
 * Each AndroidSound holds the pool and its own id, and its play and dispose act on that id.
 * AndroidAudio.dispose releases the pool and every sound in it.
 */
package app.core.backend.android;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.core.Audio;
import app.core.files.FileHandle;
import com.badlogic.gdx.audio.Sound;

/**
 * The surface size and frame time that the renderer records, and sounds played by a SoundPool.
 */
public class AndroidAudio implements Audio {
    private final Context context;
    private final SoundPool soundPool;
    /**
     * Package-private, so AndroidApplication can write width, height and deltaTime from the render
     * thread.
     */
    int width;
    int height;
    float deltaTime;

    public AndroidAudio(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder().setMaxStreams(16)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    /**
     * Loads the sound from the app's assets.
     */
    @Override
    public Sound newSound(FileHandle file) {
        // openFd needs the asset stored uncompressed. A missing or compressed asset throws an
        // IOException, which is rethrown unchecked with the path.
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(file.path())) {
            // SoundPool.load returns at once and loads in the background, so a play right after it
            // may not sound.
            return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load sound " + file.path(), e);
        }
    }

    void dispose() {
        soundPool.release();
    }

    static class AndroidSound implements Sound {
        private final SoundPool soundPool;
        private final int soundId;

        AndroidSound(SoundPool soundPool, int soundId) {
            this.soundPool = soundPool;
            this.soundId = soundId;
        }

        @Override
        public long play() {
            // Full volume on both channels, priority 1, no loop (0) and normal rate (1). Returns
            // the stream id, or 0 if the sound couldn't play.
            return soundPool.play(soundId, 1, 1, 1, 0, 1);
        }

        @Override
        public void dispose() {
            soundPool.unload(soundId);
        }
    }
}
