// Stand-in for the game's Component, which cannot be had here: literal or translated text, resolved
// from assets/<mod id>/lang/en_us.json of each loaded mod.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Translations come only from each loaded mod's en_us file, merged into one map at first use,
 * unlike the game's selected language.
 */
public class Component {
    private static Map<String, String> language;

    private final String text;
    private final String key;
    private final String fallback;
    private final Object[] args;

    private Component(String text, String key, String fallback, Object[] args) {
        this.text = text;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null, null, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, null, args);
    }

    public static Component translatableWithFallback(String key, String fallback) {
        return new Component(null, key, fallback, new Object[0]);
    }

    /** A missing key gives the fallback, else the key; %s is filled from the arguments. */
    public String getString() {
        if (text != null) {
            return text;
        }
        String pattern = language().getOrDefault(key, fallback != null ? fallback : key);
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] instanceof Component component ? component.getString() : args[i];
        }
        // Throws on too few arguments or on other specifiers, where the game shows a malformed
        // pattern as plain text.
        return String.format(Locale.ROOT, pattern, strings);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String modId : FabricLoader.getInstance().getModIds()) {
                InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
                if (in == null) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
