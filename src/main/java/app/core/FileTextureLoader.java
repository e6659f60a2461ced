/*
 * Turns a file handle into a loaded texture for graphics code.
 */
package app.core;

public interface FileTextureLoader {
    app.core.graphics.Texture loadTexture(app.core.files.FileHandle file);
}
