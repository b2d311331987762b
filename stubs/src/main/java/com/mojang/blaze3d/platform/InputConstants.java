// Stand-in for the game client's InputConstants, which cannot be had here. Key codes are USB HID
// usage ids: a=4 ... z=29, 1..9=30..38, 0=39, then enter, escape, backspace, tab and space.
package com.mojang.blaze3d.platform;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class InputConstants {
    private static final String PREFIX = "key.keyboard.";
    private static final List<String> NAMES = List.of(
            "a b c d e f g h i j k l m n o p q r s t u v w x y z 1 2 3 4 5 6 7 8 9 0 enter escape backspace tab space"
                    .split(" "));

    /** No key: a mapping bound to it is unbound. */
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYBOARD
    }

    public record Key(int code) {
        public int getValue() {
            return code;
        }

        public String getName() {
            return PREFIX + name(code);
        }

        public Component getDisplayName() {
            return Component.literal(name(code).toUpperCase(Locale.ROOT));
        }
    }

    public static Key getKey(KeyEvent event) {
        return new Key(event.key());
    }

    /** Reads a save string such as key.keyboard.k. */
    public static Key getKey(String saveString) {
        if (!saveString.startsWith(PREFIX)) {
            throw new IllegalArgumentException("Unknown key name: " + saveString);
        }
        return new Key(code(saveString.substring(PREFIX.length())));
    }

    public static int code(String name) {
        int index = NAMES.indexOf(name.toLowerCase(Locale.ROOT));
        if (index < 0) {
            throw new IllegalArgumentException("Unknown key name: " + name);
        }
        return index + 4;
    }

    private static String name(int code) {
        return code >= 4 && code - 4 < NAMES.size() ? NAMES.get(code - 4) : "unknown";
    }
}
