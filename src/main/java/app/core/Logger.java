/*
 * Logging contract with one method per level, each taking a tag and message.
 */
package app.core;

public interface Logger {


    void log(String tag, String message);

    void logError(String tag, String message, Throwable exception);

    void logDebug(String tag, String message);

    void logInfo(String tag, String message);
}
