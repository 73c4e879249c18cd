/*
 * Loads the altar layout JSON into its own static set, separate from AltarConfig's, and checks
 * world positions against that set. loadAltarDesign must succeed before isValidAltar is useful,
 * because an empty set lets every position pass. A missing file returns early, and a parse error
 * is only printed.
 */
package net.RaltaZo.forgiving_altar.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AltarValidator {
    /**
     * Starts empty, so isValidAltar returns true for any position until a load succeeds.
     */
    private static final Set<AltarBlock> altarDesign = new HashSet<>();

    public static void loadAltarDesign() {
        File file = new File("config/altar_design.json");

        if (!file.exists()) {
            System.err.println("[Forgiving Altar] Altar design JSON not found! Using default.");
            return;
        }

        try (FileReader reader = new FileReader(file)) {
            JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
            // A missing blocks key gives null here, and the loop then throws into the catch.
            JsonArray blocksArray = jsonObject.getAsJsonArray("blocks");

            // Missing keys or wrong types throw. The catch below stops the load, adding no entry.
            Set<AltarBlock> loaded = new HashSet<>();
            for (int i = 0; i < blocksArray.size(); i++) {
                JsonObject blockObj = blocksArray.get(i).getAsJsonObject();
                int x = blockObj.get("x").getAsInt();
                int y = blockObj.get("y").getAsInt();
                int z = blockObj.get("z").getAsInt();
                String blockId = blockObj.get("block").getAsString();
                class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(blockId)); // Block registry lookup

                loaded.add(new AltarBlock(x, y, z, block));
            }
            altarDesign.addAll(loaded);

            System.out.println("[Forgiving Altar] Successfully loaded altar design from JSON.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is an offset from pos, and blocks are compared by instance. For example, pos (0,
     * 70, 0) with an entry at (2, -1, 0) checks (2, 69, 0). The first mismatch ends the scan with
     * false.
     */
    public static boolean isValidAltar(class_1937 world, class_2338 pos) {
        for (AltarBlock altarBlock : altarDesign) {
            class_2338 checkPos = pos.method_10069(altarBlock.x, altarBlock.y, altarBlock.z);
            if (world.method_8320(checkPos).method_26204() != altarBlock.block) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds one required block and its offset from the checked position. Duplicate coordinates
     * stay as distinct set members because no equals is defined.
     */
    private static class AltarBlock {
        int x, y, z;
        class_2248 block;

        AltarBlock(int x, int y, int z, class_2248 block) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.block = block;
        }
    }
}
