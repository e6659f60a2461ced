/*
 * Wraps one SharedPreferences. Reads go straight to it, while puts collect in a single editor that
 * is opened on the first put and applied on flush. Until flush, a get does not see a value just
 * put: putInteger("a", 5) then getInteger("a") still returns the stored value, or 0 if there is
 * none.
 */
package app.core.backend.android;

import android.content.SharedPreferences;

import app.core.Preferences;

/**
 * Preferences kept in the app's SharedPreferences. Puts are written on flush.
 */
public class AndroidPreferences implements Preferences {
    private final SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null)
            editor = sharedPrefs.edit();
        return editor;
    }

    @Override
    public Preferences putInteger(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public boolean contains(String key) {
        return sharedPrefs.contains(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // Missing keys read as false here, and as 0 in getInteger.
        return sharedPrefs.getBoolean(key, false);
    }

    @Override
    public int getInteger(String key) {
        return sharedPrefs.getInt(key, 0);
    }

    @Override
    public void flush() {
        if (editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background.
            // Dropping the editor makes the next put open a fresh one.
            editor.apply();
            editor = null;
        }
    }
}
