// Stand-in for libGDX's ParticleEffect as this game calls it: reads the effect file and opens the
// images it names; it keeps its position and running time and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import app.core.files.FileHandle;
import d.a.a.u.m;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class f {
    public final List<m> images = new ArrayList<>();
    public float x;
    public float y;
    public boolean running;
    public float time;

    /** Loads the effect; its images come from imagesDir. */
    public void a(FileHandle effectFile, FileHandle imagesDir) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.read(), StandardCharsets.UTF_8))) {
            boolean imagePaths = false;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("- Image Path")) {
                    imagePaths = true;
                } else if (line.startsWith("- ") || line.isEmpty()) {
                    imagePaths = false;
                } else if (imagePaths) {
                    images.add(new m(imagesDir.child(line.trim())));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't load effect " + effectFile.path(), e);
        }
        if (images.isEmpty()) {
            throw new IllegalArgumentException("No image in effect " + effectFile.path());
        }
    }

    /** Sets the position. */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Draws the effect. */
    public void a(SpriteBatch batch) {
    }

    public void start() {
        running = true;
        time = 0;
    }

    public void update(float delta) {
        time += delta;
    }
}
