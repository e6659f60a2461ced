/*
 * Partial Input that tracks held keys by code in an IntSet: setKeyState adds a key on press and
 * removes it on release, and isKeyPressed reports whether it is in the set.
 */
package app.core;

import com.badlogic.gdx.utils.IntSet;

public abstract class KeyInputBase implements Input {

    /**
     * Any int key code fits; pressing a key twice stores it once, and one release clears it.
     */
    private final IntSet pressedKeys = new IntSet();
    protected final boolean[] keysDown = new boolean[256];
    protected final boolean[] keysJustPressed = new boolean[256];
    protected int pressedKeyCount;
    protected boolean justTouched;

    public void setKeyState(int key, boolean isDown) {
        if (!isDown) {
            pressedKeys.remove(key);
        } else {
            pressedKeys.add(key);
        }
    }

    public boolean isKeyPressed(int key) {
        return pressedKeys.contains(key);
    }
}
