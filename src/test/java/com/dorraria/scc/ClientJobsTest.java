package com.dorraria.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorraria.scc.config.SccConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** The start, K, J and keys on open screens, through the stand-in client. */
class ClientJobsTest {

    @BeforeAll
    static void startGame() throws Exception {
        Game.start(null);
    }

    @BeforeEach
    void defaults() {
        Game.reset();
    }

    @Test
    void startWritesDefaultsRegistersBothKeysAndTheCommand() throws Exception {
        assertTrue(Game.savedConfig().contains("\"copyKeybind\": \"key.keyboard.k\""), Game.savedConfig());
        assertEquals(2, Minecraft.getInstance().options.keyMappings.size());
        assertEquals("screen: Simple Coords Copy\n", Game.run("say /scc"));
    }

    @Test
    void copyNeedsAWorldThenFollowsTheFeedbackSettings() {
        Minecraft.getInstance().player = null;
        Minecraft.getInstance().level = null;
        assertEquals("", Game.run("key k"));
        assertEquals("clipboard: 100.500 64.000 -20.250\naction bar: Copied: 100.500 64.000 -20.250\n",
                Game.run("pos 100.5 64 -20.25", "key k"));

        // Changes made on SccConfig.get() apply at the next key press with no save; confirmation
        // off drops the action-bar line, and sound on adds a click at pitch 1.0.
        SccConfig.get().showConfirmation = false;
        SccConfig.get().playSound = true;
        assertEquals("clipboard: 100.500 64.000 -20.250\nsound: minecraft:ui.button.click pitch 1.0\n",
                Game.run("key k"));
    }

    @Test
    void toggleFlipsSavesAndAppendsTheDimension() throws Exception {
        // J turns includeDimension on, reports it with a click at pitch 1.2, and saves at once,
        // since the next line reads the file.
        assertEquals("action bar: Dimension Copy: ON\nsound: minecraft:ui.button.click pitch 1.2\n",
                Game.run("pos 1 2 3", "key j"));
        assertTrue(Game.savedConfig().contains("\"includeDimension\": true"));
        assertTrue(Game.run("dim minecraft:the_nether", "key k").contains("clipboard: 1.000 2.000 3.000 (minecraft:the_nether)\n"));
        assertTrue(Game.run("key j").contains("Dimension Copy: OFF"));
    }

    @Test
    void keysRunOncePerPressOnScreensButNotInChat() {
        Game.run("pos 5 6 7", "say /scc");
        String onScreen = Game.run("key k", "key j");
        // Splitting with limit -1 and subtracting one counts the occurrences, so each key acts
        // exactly once while the config screen is open.
        assertEquals(1, onScreen.split("clipboard:", -1).length - 1, onScreen);
        assertEquals(1, onScreen.split("Dimension Copy: ON", -1).length - 1, onScreen);
        assertEquals("screen: none\n", Game.run("key escape"));
        // With chat open, K and J print nothing, so typing those letters neither copies nor
        // toggles.
        assertEquals("screen: Chat\n", Game.run("chat", "key k", "key j"));
    }
}
