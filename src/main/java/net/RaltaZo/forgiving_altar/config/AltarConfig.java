/*
 * Reads an altar layout from a JSON file into a static set of block offsets, then checks a world
 * position against that set. The set starts empty, and an empty set makes every position pass, so
 * loadConfig must succeed before isValidAltar means anything. A missing file or a failed load
 * leaves the set as it was.
 */
package net.RaltaZo.forgiving_altar.config;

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

public class AltarConfig {
    /**
     * Shared by both methods and filled only by loadConfig. AltarBlock has no equals or hashCode,
     * so two JSON entries with the same coordinates are kept as separate entries.
     */
    private static final Set<AltarBlock> altarDesign = new HashSet<>();
    private static final String CONFIG_PATH = "config/altar_design.json";

    public static void loadConfig() {
        File file = new File(CONFIG_PATH);

        if (!file.exists()) {
            System.err.println("[Forgiving Altar] Altar design JSON not found! Using default.");
            return;
        }

        try (FileReader reader = new FileReader(file)) {
            JsonObject jsonObject = JsonParser.parseReader(reader).getAsJsonObject();
            // If the file has no blocks key, this is null, and the loop's size call throws into
            // the catch below.
            JsonArray blocksArray = jsonObject.getAsJsonArray("blocks");

            // The design is replaced only once every entry is read; a bad file keeps the old one.
            Set<AltarBlock> loaded = new HashSet<>();

            for (int i = 0; i < blocksArray.size(); i++) {
                JsonObject blockObj = blocksArray.get(i).getAsJsonObject();
                int x = blockObj.get("x").getAsInt();
                int y = blockObj.get("y").getAsInt();
                int z = blockObj.get("z").getAsInt();
                String blockId = blockObj.get("block").getAsString();

                // Look up the block in the block registry
                class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(blockId));

                loaded.add(new AltarBlock(x, y, z, block));
            }
            altarDesign.clear(); // Clear existing data
            altarDesign.addAll(loaded);

            System.out.println("[Forgiving Altar] Successfully loaded altar design from JSON.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first entry whose offset position holds a different block instance. For
     * example, pos (10, 64, 5) with an entry at (1, 0, -2) reads the block at (11, 64, 3). With no
     * entries it returns true.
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
