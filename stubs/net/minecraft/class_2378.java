// Stand-in for Minecraft's registry (the game is not rebuilt here): an entry is made on the first
// look-up of its id, and the same entry is given for that id ever after.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Function<class_2960, T> factory;

    public class_2378(Function<class_2960, T> factory) {
        this.factory = factory;
    }

    public T method_10223(class_2960 id) {
        // Every id gets a fresh block here; the game's block registry gives air for an unknown id.
        return entries.computeIfAbsent(id, factory);
    }
}
