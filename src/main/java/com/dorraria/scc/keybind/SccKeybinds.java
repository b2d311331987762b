package com.dorraria.scc.keybind;

import com.dorraria.scc.SccActions;
import com.dorraria.scc.config.SccConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

/**
 * Registers two key bindings and runs their actions both in the world and while a screen is open,
 * without ever running the same press through both paths.
 */
public class SccKeybinds {

    public static KeyMapping copyCoordsKey;
    public static KeyMapping toggleDimensionKey;

    public static void register() {
        KeyMapping.Category category =
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath("scc", "general"));

        copyCoordsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.scc.copy_coords",
                InputConstants.Type.KEYBOARD,
                14,
                category
        ));
        // K stays the default; the saved copyKeybind is the bound key.
        copyCoordsKey.setKey(InputConstants.getKey(SccConfig.get().copyKeybind));
        KeyMapping.resetMapping();

        toggleDimensionKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.scc.toggle_dimension",
                InputConstants.Type.KEYBOARD,
                13,
                category
        ));

        // Keep handling in the world via tick polling.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only react to key bindings here when no screen is open;
            // open screens are handled via ScreenKeyboardEvents below.
            if (client.gui.screen() != null) {
                return;
            }

            // Loop rather than if: each queued press runs the action once, so several presses
            // within one tick are not collapsed or carried into later ticks.
            while (copyCoordsKey.consumeClick()) {
                SccActions.copyCoordinates(client);
            }
            while (toggleDimensionKey.consumeClick()) {
                SccActions.toggleDimension(client);
            }
        });

        // While GUIs are open, handle keys via ScreenKeyboardEvents, but:
        // - never while typing in a text field (chat screen or focused EditBox like search bars)
        // - when matched, run the action without consuming the event
        ScreenEvents.BEFORE_INIT.register((mc, screen, width, height) -> {
            // The key listener belongs to one screen, so it is attached to each screen as that
            // screen initialises.
            ScreenKeyboardEvents.beforeKeyPress(screen).register((s, keyEvent) -> {
                // The listener returns nothing, so the screen still receives the key after the
                // action runs.
                handleScreenKeyPress(s, keyEvent);
            });
        });
    }

    private static void handleScreenKeyPress(Screen screen, KeyEvent keyEvent) {
        if (screen == null) return;
        // Without this check, typing the bound character into a text field would also trigger the
        // action.
        if (isTextInputFocused(screen)) return;

        Minecraft client = Minecraft.getInstance();

        // Null checks cover key presses that arrive before register() has set the fields. The
        // early return means a single key event runs at most one action, and copy wins if both
        // share a key.
        if (copyCoordsKey != null && copyCoordsKey.matches(keyEvent)) {
            SccActions.copyCoordinates(client);
            return;
        }

        if (toggleDimensionKey != null && toggleDimensionKey.matches(keyEvent)) {
            SccActions.toggleDimension(client);
            return;
        }
    }

    /**
     * Only the screen's directly focused listener is examined.
     */
    private static boolean isTextInputFocused(Screen screen) {
        // Chat screen is always text input
        if (screen instanceof ChatScreen) return true;

        GuiEventListener focused = screen.getFocused();
        if (focused instanceof EditBox) {
            return true;
        }
        return false;
    }
}
