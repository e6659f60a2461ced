// Stand-in for libGDX's ParticleEffect as this game calls it: reads the effect file and opens the
// images it names; it keeps whether it was started and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import app.core.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Unlike libGDX, this keeps no emitters or particles; setPosition, draw and update do nothing.
 */
public class ParticleEffect {
    public boolean running;

    /** Loads the effect; its images come from imagesDir. */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read(), StandardCharsets.UTF_8))) {
            boolean imagePaths = false;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Lines after an Image Path header, up to the next "- " header or a blank line,
                // are image names. Each one is opened as a Texture, so a missing image fails the
                // load. libGDX instead builds sprites from those images.
                if (line.startsWith("- Image Path")) {
                    imagePaths = true;
                } else if (line.startsWith("- ") || line.isEmpty()) {
                    imagePaths = false;
                } else if (imagePaths) {
                    new Texture(imagesDir.child(line.trim()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load effect " + effectFile.path(), e);
        }
    }

    public void setPosition(float x, float y) {
    }

    public void draw(SpriteBatch batch) {
    }

    /**
     * Only sets running. libGDX's start also restarts every emitter.
     */
    public void start() {
        running = true;
    }

    public void update(float delta) {
    }
}
