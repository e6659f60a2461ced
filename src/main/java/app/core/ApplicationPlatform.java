/*
 * Contract for a platform back-end: it reports its platform type, hands out preferences, audio and
 * the app's lifecycle events, accepts runnables to post, and logs at a settable level.
 */
package app.core;

public interface ApplicationPlatform {
    public enum PlatformType {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }

    Preferences getPreferences(String name);

    void setLogLevel(int logLevel);

    void postRunnable(Runnable runnable);

    void log(String tag, String message);

    void logError(String tag, String message, Throwable exception);

    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    PlatformType getType();

    Audio getAudio();

    AppEvents getAppEvents();
}
