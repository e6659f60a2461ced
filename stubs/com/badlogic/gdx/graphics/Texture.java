// Stand-in for libGDX's Texture as this game calls it: opens its image and keeps its size.
package com.badlogic.gdx.graphics;

import app.core.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Texture {
    public enum TextureFilter {
        Linear
    }

    private final int width;
    private final int height;

    /** Reads the width and height from the PNG header. */
    public Texture(FileHandle file) {
        // The 16 skipped bytes are the 8-byte PNG signature plus the IHDR chunk's length and type,
        // which leaves width and height next. libGDX instead decodes the whole image into a GL
        // texture.
        try (InputStream in = file.read()) {
            DataInputStream data = new DataInputStream(in);
            data.skipBytes(16);
            width = data.readInt();
            height = data.readInt();
        } catch (IOException e) {
            // libGDX reports a failed load as a GdxRuntimeException. This stub throws
            // UncheckedIOException.
            throw new UncheckedIOException("Couldn't load texture " + file.path(), e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Ignored here. libGDX sets the GL filtering.
     */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    /**
     * Frees nothing here. libGDX releases the GL texture.
     */
    public void dispose() {
    }
}
