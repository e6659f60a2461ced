/*
 * Maps the game's file types to Android storage. Internal files come from the app's assets and
 * Classpath files from Java resources. Local and External files lie under the app's internal and
 * external files folders, and any other type is opened as a plain path. getFile treats a bare name
 * as Internal. Handles only hold a path and type until read is called, and read turns every
 * failure into an UncheckedIOException that names the path and type.
 */
package app.core.backend.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import app.core.PlatformFiles;
import app.core.files.FileHandle;

/**
 * Internal files are the app's assets; local and external ones lie under the app's storage
 * folders, and absolute ones at their path.
 */
public class AndroidFiles implements PlatformFiles {
    private final Context context;

    public AndroidFiles(Context context) {
        this.context = context;
    }

    @Override
    public FileHandle getFile(String fileName) {
        return getFileOfType(fileName, FileType.Internal);
    }

    @Override
    public FileHandle getFileOfType(String fileName, FileType type) {
        return new AndroidFileHandle(fileName, type);
    }

    @Override
    public String getLocalStoragePath() {
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public String getExternalStoragePath() {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    private class AndroidFileHandle extends FileHandle {
        AndroidFileHandle(String path, FileType type) {
            super(path, type);
        }

        @Override
        public InputStream read() {
            try {
                switch (type) {
                    case Internal:
                        // Asset paths are relative to the assets folder, with no leading slash.
                        return context.getAssets().open(path);
                    case Classpath:
                        // The leading slash makes the name absolute from the classpath root
                        // instead of relative to this class's package.
                        InputStream in = AndroidFiles.class.getResourceAsStream("/" + path);
                        // getResourceAsStream returns null rather than throwing for a missing
                        // resource, so the null is turned into an exception here to match the
                        // other cases.
                        if (in == null)
                            throw new IOException("No such resource");
                        return in;
                    case Local:
                        return new FileInputStream(new File(getLocalStoragePath(), path));
                    case External:
                        return new FileInputStream(new File(getExternalStoragePath(), path));
                    default:
                        // Absolute, and any type not handled above, opens the path as given.
                        return new FileInputStream(path);
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Couldn't open " + path + " (" + type + ")", e);
            }
        }
    }
}
