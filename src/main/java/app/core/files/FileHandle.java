/*
 * Names a file by path and type; each platform's subclass opens it. child and sibling make handles
 * of the same type through Engine.files, so Engine.files must be set before they are called.
 */
package app.core.files;

import app.core.Engine;
import app.core.PlatformFiles;

import java.io.InputStream;

/**
 * A file of the app, named by its path and type. Each platform opens it in its own way.
 */
public abstract class FileHandle {
    protected final String path;
    protected final PlatformFiles.FileType type;

    protected FileHandle(String path, PlatformFiles.FileType type) {
        this.path = path;
        this.type = type;
    }

    public String path() {
        return path;
    }

    /**
     * Opens the file for reading; a missing file throws UncheckedIOException.
     */
    public abstract InputStream read();

    public FileHandle child(String name) {
        return Engine.files.getFileOfType(path + "/" + name, type);
    }

    public FileHandle sibling(String name) {
        // Keeps everything up to the last slash: "sfx/jump.wav" has sibling "dead.wav" at
        // "sfx/dead.wav". A path with no slash gives just the new name, since lastIndexOf returns
        // -1 and the prefix is empty.
        return Engine.files.getFileOfType(path.substring(0, path.lastIndexOf('/') + 1) + name, type);
    }
}
