// Stand-in for Minecraft's block (the game is not rebuilt here): the registry makes one per id.
package net.minecraft;

public class class_2248 {
}
