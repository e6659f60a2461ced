// Stand-in for libGDX's Sound as this game calls it; the game's backend returns its own.
package com.badlogic.gdx.audio;

/**
 * Declares only play and dispose; libGDX's Sound also has loop, stop and volume methods.
 */
public interface Sound {
    long play();

    void dispose();
}
