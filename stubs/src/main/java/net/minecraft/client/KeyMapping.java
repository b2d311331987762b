// Stand-in for the game client's KeyMapping, which cannot be had here. A key pressed while no
// screen is open counts one click on each mapping that the key lookup binds to it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private static final Map<Integer, List<KeyMapping>> MAP = new HashMap<>();

    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.defaultKey = new InputConstants.Key(code);
        this.key = defaultKey;
        ALL.add(this);
        resetMapping();
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }

    /** Rebuilds the key lookup from each mapping's current key. */
    public static void resetMapping() {
        MAP.clear();
        for (KeyMapping mapping : ALL) {
            MAP.computeIfAbsent(mapping.key.getValue(), code -> new ArrayList<>()).add(mapping);
        }
    }

    /** For the host: a key pressed while no screen is open. */
    public static void click(int code) {
        MAP.getOrDefault(code, List.of()).forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean matches(KeyEvent event) {
        return event.key() == key.getValue();
    }

    public boolean same(KeyMapping other) {
        return key.equals(other.key);
    }

    public boolean isUnbound() {
        return key.equals(InputConstants.UNKNOWN);
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public InputConstants.Key getDefaultKey() {
        return defaultKey;
    }

    public boolean isDefault() {
        return key.equals(defaultKey);
    }

    public String saveString() {
        return key.getName();
    }

    public Component getTranslatedKeyMessage() {
        return key.getDisplayName();
    }
}
