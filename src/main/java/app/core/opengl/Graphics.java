package app.core.opengl;

/**
 * The graphics handle that Engine keeps.
 */
public interface Graphics {
}
