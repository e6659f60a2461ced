// Stand-in for libGDX's IntSet as this game calls it: add, contains, remove.
package com.badlogic.gdx.utils;

import java.util.HashSet;
import java.util.Set;

public class i {
    private final Set<Integer> items = new HashSet<>();

    public boolean a(int key) {
        return items.add(key);
    }

    public boolean b(int key) {
        return items.contains(key);
    }

    public boolean d(int key) {
        return items.remove(key);
    }
}
