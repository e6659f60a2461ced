package app.core.graphics;

/**
 * What a FileTextureLoader produces.
 */
public interface Texture {
}
