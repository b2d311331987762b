/*
 * Copies text to the system clipboard through the client's keyboard handler, falling back to the
 * global client instance when none is passed.
 */
package com.dorraria.scc.util;

import net.minecraft.client.Minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClipboardUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger("scc-clipboard");

    public static boolean setClipboard(Minecraft client, String text) {
        if (text == null) return false;
        if (client == null) {
            client = Minecraft.getInstance();
        }

        if (client == null) return false;
        if (client.keyboardHandler == null) return false;

        // Exceptions from the clipboard call are logged and reported as false, so callers only
        // need to check the returned boolean.
        try {
            client.keyboardHandler.setClipboard(text);
            return true;
        } catch (Exception e) {
            LOGGER.error("Failed to copy text to clipboard", e);
            return false;
        }
    }
}
