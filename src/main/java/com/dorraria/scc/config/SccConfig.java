/*
 * Holds the mod's settings as one static instance. get() reads it, load() fills it from a
 * pretty-printed JSON file, save() writes it back, and setInstance and copyFrom replace or update
 * it. Editors change a copy() and commit it with copyFrom. load, setInstance and copyFrom all run
 * validate() to repair a blank keybind name, a null format and an out-of-range decimal count.
 */
package com.dorraria.scc.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SccConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("scc-config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path getConfigPath() {
        // Any failure in asking the Fabric loader for its config directory falls back to
        // config/scc.json relative to the working directory.
        try {
            return FabricLoader.getInstance().getConfigDir().resolve("scc.json");
        } catch (Throwable ignored) {
            return Path.of("config", "scc.json");
        }
    }

    /**
     * A default instance exists before load() runs, and no path assigns null here, so get() never
     * returns null.
     */
    private static SccConfig INSTANCE = new SccConfig();

    /**
     * The field names are the JSON keys; Gson creates the object through the no-argument
     * constructor, so a key missing from the file keeps the default shown here.
     */
    public String copyKeybind = "key.keyboard.k";
    public boolean includeDimension = false;
    public int decimalPlaces = 3;
    public CopyFormat format = CopyFormat.SIMPLE;
    public boolean showConfirmation = true;
    public boolean playSound = false;

    public static SccConfig get() {
        return INSTANCE;
    }

    public static void setInstance(SccConfig config) {
        if (config == null) {
            return;
        }
        config.validate();
        INSTANCE = config;
    }

    public void setDecimalPlaces(int places) {
        // Clamps to 0..5: 7 becomes 5 and -2 becomes 0.
        this.decimalPlaces = Math.max(0, Math.min(5, places));
    }

    public void validate() {
        if (copyKeybind == null || copyKeybind.isBlank()) {
            copyKeybind = "key.keyboard.k";
        }
        if (format == null) {
            format = CopyFormat.SIMPLE;
        }
        // This is the same range as setDecimalPlaces, so a hand-edited 9 in the file loads as 5.
        decimalPlaces = Math.max(0, Math.min(5, decimalPlaces));
    }

    /**
     * Copies the fields one by one, so edits to the copy leave the live instance unchanged until
     * copyFrom commits them.
     */
    public SccConfig copy() {
        SccConfig c = new SccConfig();
        c.copyKeybind = copyKeybind;
        c.includeDimension = includeDimension;
        c.decimalPlaces = decimalPlaces;
        c.format = format;
        c.showConfirmation = showConfirmation;
        c.playSound = playSound;
        return c;
    }

    /**
     * Updates this object in place instead of replacing INSTANCE, so code holding an earlier get()
     * result sees the new values; null is ignored.
     */
    public void copyFrom(SccConfig other) {
        if (other == null) {
            return;
        }

        copyKeybind = other.copyKeybind;
        includeDimension = other.includeDimension;
        decimalPlaces = other.decimalPlaces;
        format = other.format;
        showConfirmation = other.showConfirmation;
        playSound = other.playSound;
        validate();
    }

    public static void load() {
        Path configPath = getConfigPath();

        // On first run, a default file is written so one exists to edit.
        if (!Files.exists(configPath)) {
            INSTANCE = new SccConfig();
            save();
            return;
        }

        try (BufferedReader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
            SccConfig loaded = GSON.fromJson(reader, SccConfig.class);
            // Gson yields null for an empty file, and that case also resets to defaults and
            // rewrites the file.
            if (loaded != null) {
                loaded.validate();
                INSTANCE = loaded;
            } else {
                INSTANCE = new SccConfig();
                save();
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load Simple Coords Copy config from {}", configPath, e);
            // After a read or parse error, defaults are used in memory but not saved, so the
            // broken file stays on disk as it was.
            INSTANCE = new SccConfig();
        }
    }

    /**
     * Serializes whatever instance is current; any failure, including directory creation, is only
     * logged.
     */
    public static void save() {
        try {
            Path configPath = getConfigPath();
            if (configPath.getParent() != null) {
                Files.createDirectories(configPath.getParent());
            }

            try (BufferedWriter writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save Simple Coords Copy config", e);
        }
    }
}
