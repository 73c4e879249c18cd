/*
 * Reads the main entrypoint class names from fabric.mod.json, creates and starts each, fills a
 * world from the later arguments, then asks AltarConfig about the first. Starting comes first so
 * an entrypoint that loads the design, as ForgivingAltar does, has run before the check.
 */
package net.RaltaZo.forgiving_altar.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.RaltaZo.forgiving_altar.config.AltarConfig;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Does the host's part: starts the mod's main entrypoints as named in fabric.mod.json, places the
 * blocks given as "x,y,z=block_id" in a stand-in world, and checks the altar at the first argument
 * "x,y,z".
 */
public class AltarExample {
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(AltarExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            // Each entry must name a class that has a no-argument constructor and implements
            // ModInitializer, or the reflection or the cast throws.
            ModInitializer initializer = (ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            initializer.onInitialize();
        }

        class_1937 world = new class_1937();
        // Starts at 1 because args[0] is the altar position, not a placement.
        for (int i = 1; i < args.length; i++) {
            String[] placed = args[i].split("=");
            world.placeBlock(position(placed[0]), class_7923.field_41175.method_10223(class_2960.method_60654(placed[1])));
        }

        boolean valid = AltarConfig.isValidAltar(world, position(args[0]));
        System.out.println("Altar at " + args[0] + (valid ? " is valid" : " is not valid"));
    }

    /**
     * Reads "10,64,-5" as (10, 64, -5); fewer than three parts throws, and extra parts are
     * ignored.
     */
    private static class_2338 position(String xyz) {
        String[] parts = xyz.split(",");
        return new class_2338(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
