package com.dorraria.scc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The saved copyKeybind is the copy key after a restart. */
class SavedCopyKeyTest {

    @Test
    void savedKeyCopiesAndKDoesNot() throws Exception {
        Game.start("{\"copyKeybind\": \"key.keyboard.l\", \"showConfirmation\": false}");
        assertEquals("", Game.run("pos 1 2 3", "key k"));
        assertEquals("clipboard: 1.000 2.000 3.000\n", Game.run("key l"));
    }
}
