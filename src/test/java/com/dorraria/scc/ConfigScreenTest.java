package com.dorraria.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The config screen through the stand-in client, at the places SccConfigScreen lays its
 * widgets out in the 480 x 270 GUI.
 */
class ConfigScreenTest {
    private static final String FEEDBACK_TAB = "click 230 35";
    private static final String CONTROLS_TAB = "click 350 35";
    private static final String COPY_KEY_BOX = "click 300 98";
    private static final String CANCEL = "click 100 232";
    private static final String DONE = "click 300 232";
    /**
     * The default copy of 1 2 3: SIMPLE layout, three decimals, confirmation on, no sound, no
     * dimension.
     */
    private static final String COPIED = "clipboard: 1.000 2.000 3.000\naction bar: Copied: 1.000 2.000 3.000\n";

    @BeforeAll
    static void startGame() throws Exception {
        Game.start(null);
    }

    @BeforeEach
    void defaults() {
        Game.reset();
        Game.run("pos 1 2 3");
    }

    @Test
    void commandOpensTheScreenWithNoParentAndExtraTextFails() {
        assertEquals("screen: Simple Coords Copy\nscreen: none\n", Game.run("say /scc", "key escape"));
        String failed = Game.run("say /scc extra");
        // Extra text after /scc fails as a command error and opens no screen.
        assertTrue(failed.startsWith("error: ") && !failed.contains("screen:"), failed);
    }

    @Test
    void modMenuOpensTheScreenOverTheModsScreenAndCancelAndDoneReturnThere() {
        // Opened from Mods, the screen keeps Mods as its parent, and both Cancel and Done go back
        // to it.
        assertEquals("screen: Mods\nscreen: Simple Coords Copy\nscreen: Mods\n", Game.run("mods", CANCEL));
        assertEquals("screen: Mods\nscreen: Simple Coords Copy\nscreen: Mods\n", Game.run("mods", DONE));
    }

    @Test
    void generalTabFormatSliderAndToggleApplyOnDone() throws Exception {
        // 350 74 cycles the format once, from SIMPLE to LABELED. The slider click and drag take
        // decimals from 3 to 1. 400 142 turns the dimension on, as the copy below shows.
        Game.run("say /scc", "click 350 74", "click 300 108", "drag 322 108", "release 322 108", "click 400 142", DONE);
        assertTrue(Game.savedConfig().contains("\"decimalPlaces\": 1"), Game.savedConfig());
        assertEquals("clipboard: X: 1.0 Y: 2.0 Z: 3.0 (minecraft:overworld)\n"
                + "action bar: Copied: X: 1.0 Y: 2.0 Z: 3.0 (minecraft:overworld)\n", Game.run("key k"));
    }

    @Test
    void feedbackTabTogglesApplyOnDone() {
        // The two Feedback toggles turn confirmation off and sound on, which the next copy's
        // output bears out.
        Game.run("say /scc", FEEDBACK_TAB, "click 400 74", "click 400 108", DONE);
        assertEquals("clipboard: 1.000 2.000 3.000\nsound: minecraft:ui.button.click pitch 1.0\n", Game.run("key k"));
    }

    @Test
    void controlsTabListensBindsAndRestoresTheDefault() throws Exception {
        // Clicking the key box starts listening; L then becomes the binding, and the screen stays
        // open without printing anything more.
        assertEquals("screen: Simple Coords Copy\n", Game.run("say /scc", CONTROLS_TAB, COPY_KEY_BOX, "key l"));
        Game.run(DONE);
        assertTrue(Game.savedConfig().contains("key.keyboard.l"));
        assertEquals("", Game.run("key k"));
        assertEquals(COPIED, Game.run("key l"));

        // Escape while listening, the Reset box and a right click each put K back.
        for (String restore : new String[] {"key escape", "click 380 98", "click 300 98 right"}) {
            // The second click on the box starts listening again, so Escape in the loop reaches
            // the listening state.
            Game.run("say /scc", CONTROLS_TAB, COPY_KEY_BOX, "key l", COPY_KEY_BOX);
            assertEquals("", Game.run(restore), restore);
            Game.run(DONE);
            assertTrue(Game.savedConfig().contains("key.keyboard.k"), restore);
            assertEquals(COPIED, Game.run("key k"), restore);
        }
    }

    @Test
    void aKeyThatAnotherMappingUsesShowsAsAConflict() throws Exception {
        File shot = File.createTempFile("controls", ".png");
        Game.run("say /scc", CONTROLS_TAB, "shot " + shot);
        // The pixel lies on the copy key box border, in the screenshot's own pixels; the mask
        // drops the alpha byte.
        int freeBorder = ImageIO.read(shot).getRGB(534, 196) & 0xFFFFFF;
        // J is the toggle's default key, so the copy key now shares a key with another mapping.
        Game.run(COPY_KEY_BOX, "key j", "shot " + shot);
        assertNotEquals(0xE5484D, freeBorder);
        assertEquals(0xE5484D, ImageIO.read(shot).getRGB(534, 196) & 0xFFFFFF);
    }

    @Test
    void cancelAndEscapeDiscardTheEdits() throws Exception {
        String saved = Game.savedConfig();
        // Cancel and Escape each drop the format change, so the file and the copy still match the
        // reset defaults.
        Game.run("say /scc", "click 350 74", CANCEL);
        Game.run("say /scc", "click 350 74", "key escape");
        assertEquals(saved, Game.savedConfig());
        assertEquals(COPIED, Game.run("key k"));
    }
}
