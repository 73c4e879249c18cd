// Stand-in for Minecraft's world (the game is not rebuilt here): it holds the blocks placed in it,
// and air everywhere else.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's world is abstract and cannot be made with new; this one can, and it starts all air.
 */
public class class_1937 {
    private static final class_2248 AIR = class_7923.field_41175.method_10223(class_2960.method_60654("minecraft:air"));
    private final Map<class_2338, class_2248> blocks = new HashMap<>();

    public void placeBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block);
    }

    public class_2680 method_8320(class_2338 pos) {
        return new class_2680(blocks.getOrDefault(pos, AIR));
    }
}
