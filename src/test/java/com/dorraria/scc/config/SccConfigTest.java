package com.dorraria.scc.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.api.FabricLoader;

class SccConfigTest {
    @TempDir
    static Path gameDir;
    private static Path file;

    @BeforeAll
    static void gameDirectory() throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        file = gameDir.resolve("config").resolve("scc.json");
        Files.createDirectories(file.getParent());
    }

    @Test
    void aMissingOrNullFileIsWrittenWithDefaults() throws Exception {
        Files.deleteIfExists(file);
        SccConfig.load();
        assertTrue(Files.readString(file).contains("\"decimalPlaces\": 3"));
        Files.writeString(file, "");
        SccConfig.load();
        assertTrue(Files.readString(file).contains("\"format\": \"SIMPLE\""));
    }

    @Test
    void loadRepairsABlankKeyAnUnknownFormatAndDecimalsOutOfRange() throws Exception {
        Files.writeString(file, "{\"copyKeybind\": \" \", \"format\": \"FANCY\", \"decimalPlaces\": 9, \"playSound\": true}");
        SccConfig.load();
        SccConfig config = SccConfig.get();
        assertEquals("key.keyboard.k", config.copyKeybind);
        assertEquals(CopyFormat.SIMPLE, config.format);
        // 9 is clamped to the top of the range, 5, rather than reset to the default 3.
        assertEquals(5, config.decimalPlaces);
        // A valid field in the same file survives the repair.
        assertTrue(config.playSound);
    }

    @Test
    void malformedJsonLeavesTheFileAndUsesDefaults() throws Exception {
        Files.writeString(file, "{\"decimalPlaces\": 1}");
        SccConfig.load();
        Files.writeString(file, "{\"decimalPlaces\": ");
        SccConfig.load();
        // The previous load had set 1, so the malformed load replaces the old values instead of
        // keeping them.
        assertEquals(3, SccConfig.get().decimalPlaces);
        assertEquals("{\"decimalPlaces\": ", Files.readString(file));
    }
}
