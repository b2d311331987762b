package com.dorraria.scc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.dorraria.scc.config.SccConfig;
import com.dorraria.scc.keybind.SccKeybinds;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * The stand-in client, started once a test JVM in a new game directory, driven as a player would,
 * with what it prints recorded.
 */
final class Game {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static Path dir;
    private static Main main;

    /** Starts the client; a non-null savedConfig is written as config/scc.json first. */
    static void start(String savedConfig) throws IOException {
        dir = Files.createTempDirectory("scc-game");
        if (savedConfig != null) {
            Files.createDirectories(config().getParent());
            Files.writeString(config(), savedConfig);
        }
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        main = new Main(dir);
    }

    /** Closes the screen, saves the default config and puts both keys back on their defaults. */
    static void reset() {
        Minecraft.getInstance().setScreenAndShow(null);
        SccConfig.get().copyFrom(new SccConfig());
        SccConfig.save();
        SccKeybinds.copyCoordsKey.setKey(SccKeybinds.copyCoordsKey.getDefaultKey());
        SccKeybinds.toggleDimensionKey.setKey(SccKeybinds.toggleDimensionKey.getDefaultKey());
        KeyMapping.resetMapping();
    }

    /** Runs the commands, one a tick, and returns what they printed. */
    static String run(String... commands) {
        OUT.reset();
        for (String command : commands) {
            main.run(command);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }

    static Path config() {
        return dir.resolve("config").resolve("scc.json");
    }

    static String savedConfig() throws IOException {
        return Files.readString(config());
    }
}
