// Stand-in for Minecraft's block state (the game is not rebuilt here): it holds only its block.
package net.minecraft;

public record class_2680(class_2248 block) {
    public class_2248 method_26204() {
        return block;
    }
}
