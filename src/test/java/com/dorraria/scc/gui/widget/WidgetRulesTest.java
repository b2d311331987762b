/*
 * Tests the slider and keybind row widgets on their own, with synthetic mouse and key events at
 * local coordinates and no screen around them. Each widget reports changes through a callback that
 * the test collects into a list, so the list records which events fired and in what order.
 */
package com.dorraria.scc.gui.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

class WidgetRulesTest {
    private static final Component LABEL = Component.literal("label");

    @Test
    void sliderSnapsToTheStepFromMinAndClampsToTheRange() {
        List<Double> changes = new ArrayList<>();
        // The track runs from x 86 to 196.
        SccSlider slider = new SccSlider(0, 0, 200, 28, LABEL, null, 0, 10, 4, 10, changes::add);
        assertEquals(10, slider.getValue());
        // x 80 lies left of the track, so the value stays 10 and nothing is reported.
        slider.onClick(new MouseButtonEvent(80, 10, 0), false);
        assertEquals(10, slider.getValue());
        // x 110 is 24 of the 110-unit track, 2.18 of the 0 to 10 range, which snaps to 4 and gives
        // the first change.
        slider.onClick(new MouseButtonEvent(110, 10, 0), false);
        // x 115 gives 2.64, which also snaps to 4, so nothing new is reported.
        slider.onDrag(new MouseButtonEvent(115, 10, 0), 5, 0);
        // Far past the track's end the value clamps to 10, the second change.
        slider.onDrag(new MouseButtonEvent(500, 10, 0), 385, 0);
        slider.onRelease(new MouseButtonEvent(500, 10, 0));
        // After release a drag no longer moves the slider, so the list ends at 4 and 10.
        slider.onDrag(new MouseButtonEvent(86, 10, 0), -414, 0);
        assertEquals(List.of(4.0, 10.0), changes);
    }

    @Test
    void keybindRowListensBindsAndRestoresTheDefault() {
        KeyMapping mapping = new KeyMapping("key.test", InputConstants.Type.KEYBOARD, 14,
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath("scc", "test")));
        List<String> saved = new ArrayList<>();
        // The key box spans x 58 to 148 and the Reset box 152 to 200, both y 4 to 24.
        SccKeybindRow row = new SccKeybindRow(0, 0, 204, 28, LABEL, mapping, saved::add);
        KeyEvent l = new KeyEvent(InputConstants.code("l"));
        // The row is not listening yet, so it refuses the key.
        assertFalse(row.handleKeyPress(l));

        row.onClick(new MouseButtonEvent(100, 10, 0), false);
        assertTrue(row.handleKeyPress(l));
        assertFalse(row.isListening());
        assertEquals("key.keyboard.l", mapping.saveString());

        row.onClick(new MouseButtonEvent(100, 10, 0), false);
        row.onClick(new MouseButtonEvent(100, 10, 0), false);
        assertFalse(row.handleKeyPress(new KeyEvent(41)));
        row.onClick(new MouseButtonEvent(100, 10, 0), false);
        // Escape while listening restores the default 14, K, and counts as handled.
        assertTrue(row.handleKeyPress(new KeyEvent(41)));
        assertTrue(mapping.isDefault());

        row.onClick(new MouseButtonEvent(100, 10, 0), false);
        row.handleKeyPress(l);
        // x 170 falls in the Reset box, which restores K.
        row.onClick(new MouseButtonEvent(170, 10, 0), false);
        // A right click on the key box restores K again and leaves listening off.
        row.onClick(new MouseButtonEvent(100, 10, 1), false);
        assertFalse(row.isListening());
        // The callback fires on every bind and restore, even when the key is already K, which
        // makes five entries.
        assertEquals(List.of("key.keyboard.l", "key.keyboard.k", "key.keyboard.l", "key.keyboard.k", "key.keyboard.k"), saved);
    }
}
