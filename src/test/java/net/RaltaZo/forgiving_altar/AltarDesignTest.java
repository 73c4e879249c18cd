/*
 * Checks that each way of loading altar_design.json yields a design that is met only when every
 * listed block sits at its offset from ALTAR. Each test writes the shared file before its first
 * load, then probes worlds holding the gold block, the candle, or both.
 */
package net.RaltaZo.forgiving_altar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import net.RaltaZo.forgiving_altar.config.AltarConfig;
import net.RaltaZo.forgiving_altar.utils.AltarValidator;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Runs in target/test-work (set in the pom), so config/ here is not the project's own.
 */
public class AltarDesignTest {
    private static final File DESIGN = new File("config/altar_design.json");
    private static final String GOLD = "{\"x\": 0, \"y\": 0, \"z\": 0, \"block\": \"minecraft:gold_block\"}";
    private static final String CANDLE = "{\"x\": 1, \"y\": 2, \"z\": 3, \"block\": \"minecraft:candle\"}";
    /**
     * With GOLD at offset 0,0,0 and CANDLE at 1,2,3, the altar here needs gold at (10, 64, -5) and
     * a candle at (11, 66, -2).
     */
    private static final class_2338 ALTAR = new class_2338(10, 64, -5);

    /**
     * Creates config/ if it is absent and replaces any earlier file, joining the entries into one
     * blocks array.
     */
    private static void writeDesign(String... entries) throws Exception {
        DESIGN.getParentFile().mkdirs();
        Files.writeString(DESIGN.toPath(), "{\"blocks\": [" + String.join(", ", entries) + "]}");
    }

    private static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }

    /** A world holding the gold block at ALTAR and the candle at its offset, each when asked. */
    private static class_1937 world(boolean withGold, boolean withCandle) {
        class_1937 world = new class_1937();
        if (withGold) {
            world.placeBlock(ALTAR, block("minecraft:gold_block"));
        }
        if (withCandle) {
            world.placeBlock(ALTAR.method_10069(1, 2, 3), block("minecraft:candle"));
        }
        return world;
    }

    /** The only test that loads both entries into AltarConfig, so a start that loads nothing fails. */
    @Test
    public void startLoadsDesignThatOnlyTheWholeAltarMatches() throws Exception {
        writeDesign(GOLD, CANDLE);
        new ForgivingAltar().onInitialize();

        assertTrue(AltarConfig.isValidAltar(world(true, true), ALTAR));
        assertFalse(AltarConfig.isValidAltar(world(true, false), ALTAR));
        assertFalse(AltarConfig.isValidAltar(world(false, true), ALTAR));
    }

    @Test
    public void missingOrMalformedFileKeepsDesignLoadedBefore() throws Exception {
        writeDesign(GOLD);
        AltarConfig.loadConfig();

        // The array and object are left open, so this file cannot parse, and the asserts require
        // the gold design loaded just before to stay.
        Files.writeString(DESIGN.toPath(), "{\"blocks\": [" + CANDLE);
        AltarConfig.loadConfig();
        assertTrue(AltarConfig.isValidAltar(world(true, false), ALTAR));
        assertFalse(AltarConfig.isValidAltar(world(false, true), ALTAR));

        // delete returns true only if the file existed and was removed, so the next load finds no
        // file.
        assertTrue(DESIGN.delete());
        AltarConfig.loadConfig();
        assertTrue(AltarConfig.isValidAltar(world(true, false), ALTAR));
        assertFalse(AltarConfig.isValidAltar(world(false, true), ALTAR));
    }

    @Test
    public void entryWithMissingKeyEndsLoadKeepingDesignLoadedBefore() throws Exception {
        writeDesign(CANDLE);
        AltarConfig.loadConfig();

        // The middle entry has no block key; the asserts require the candle-only design to stay,
        // so the gold entry read before it takes no effect either.
        writeDesign(GOLD, "{\"x\": 0, \"y\": 1, \"z\": 0}", CANDLE);
        AltarConfig.loadConfig();
        assertTrue(AltarConfig.isValidAltar(world(false, true), ALTAR));
        assertFalse(AltarConfig.isValidAltar(world(true, false), ALTAR));
    }

    @Test
    public void validatorLoadAddsToWhatEarlierLoadsLeft() throws Exception {
        writeDesign(GOLD);
        AltarValidator.loadAltarDesign();
        writeDesign(CANDLE);
        AltarValidator.loadAltarDesign();

        // Passing with both blocks but not with the candle alone shows the gold entry from the
        // first load is still held after the second.
        assertTrue(AltarValidator.isValidAltar(world(true, true), ALTAR));
        assertFalse(AltarValidator.isValidAltar(world(false, true), ALTAR));
    }
}
