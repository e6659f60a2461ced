package app.core.backend.android;

/**
 * Settings that AndroidApplication.initialize reads.
 */
public class AndroidApplicationConfiguration {
    /**
     * Keeps the screen on while the game's window shows.
     */
    public boolean useWakelock = false;
}
