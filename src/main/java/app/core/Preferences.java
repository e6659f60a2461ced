/*
 * Key-value settings store whose put methods return a Preferences so calls can chain; flush
 * commits them.
 */
package app.core;

public interface Preferences {
    Preferences putInteger(String key, int value);

    Preferences putBoolean(String key, boolean value);

    boolean contains(String key);

    boolean getBoolean(String key);

    int getInteger(String key);

    void flush();
}
