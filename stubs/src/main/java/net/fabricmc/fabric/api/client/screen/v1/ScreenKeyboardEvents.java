// Stand-in for Fabric API's ScreenKeyboardEvents, which cannot be had here: each screen has its own
// events, made anew each time the screen initialises.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public final class ScreenKeyboardEvents {
    private static final Map<Screen, Event<BeforeKeyPress>> BEFORE_KEY_PRESS = new WeakHashMap<>();

    public static Event<BeforeKeyPress> beforeKeyPress(Screen screen) {
        return BEFORE_KEY_PRESS.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, event) ->
                listeners.forEach(listener -> listener.beforeKeyPress(target, event))));
    }

    /** For the host: called as the screen initialises, before ScreenEvents.BEFORE_INIT. */
    public static void reset(Screen screen) {
        BEFORE_KEY_PRESS.remove(screen);
    }

    @FunctionalInterface
    public interface BeforeKeyPress {
        void beforeKeyPress(Screen screen, KeyEvent event);
    }
}
