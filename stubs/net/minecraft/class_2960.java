// Stand-in for Minecraft's identifier (the game is not rebuilt here): two made from the same id are equal.
package net.minecraft;

public record class_2960(String id) {
    public static class_2960 method_60654(String id) {
        // There is no check and no default namespace here, unlike the game, which reads "stone" as
        // "minecraft:stone".
        return new class_2960(id);
    }
}
