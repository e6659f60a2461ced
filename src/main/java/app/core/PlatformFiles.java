/*
 * Resolves file names to FileHandles, either by default or under an explicit FileType, and reports
 * the local and external storage paths.
 */
package app.core;

import app.core.files.FileHandle;

public interface PlatformFiles {

    public enum FileType {
        Classpath,

        Internal,

        External,

        Absolute,

        Local
    }


    FileHandle getFile(String fileName);

    FileHandle getFileOfType(String fileName, FileType type);

    String getLocalStoragePath();

    String getExternalStoragePath();
}
