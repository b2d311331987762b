/*
 * Lists the copy layouts, each with a translation key and an English fallback used for its display
 * name; next() steps through them in declaration order.
 */
package com.dorraria.scc.config;

import net.minecraft.network.chat.Component;

public enum CopyFormat {
    SIMPLE("scc.config.format.simple", "Simple"),
    LABELED("scc.config.format.labeled", "Labeled"),
    COMMAND("scc.config.format.command", "Command");
    
    private final String translationKey;
    private final String fallbackName;

    CopyFormat(String translationKey, String fallbackName) {
        this.translationKey = translationKey;
        this.fallbackName = fallbackName;
    }
    
    public Component getDisplayName() {
        return Component.translatableWithFallback(translationKey, fallbackName);
    }

    public String getFallbackName() {
        return fallbackName;
    }

    public CopyFormat next() {
        CopyFormat[] values = values();
        // Wraps around: COMMAND has ordinal 2, and (2 + 1) % 3 = 0 leads back to SIMPLE; a new
        // constant joins the cycle in the order it is declared.
        return values[(ordinal() + 1) % values.length];
    }
}
