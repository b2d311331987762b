package com.dorraria.scc.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Colours are ARGB ints with alpha in the top byte, so 0x1AFFFFFF is white at 26/255, about 10%
 * opacity.
 */
public class SccPalette {
    // Background & containers
    public static final int BACKGROUND        = 0xD00C0C12;        // deep dark backdrop
    public static final int PANEL             = 0xF2151520;        // standard panel surface
    public static final int PANEL_BORDER      = 0x2E6C63FF;        // semi-transparent accent
    public static final int PANEL_DIVIDER     = 0x1AFFFFFF;        // section dividers
    
    // Accent
    public static final int ACCENT            = 0xFF6C63FF;        // primary accent color
    public static final int ACCENT_SOFT       = 0xFFA59EFF;        // soft accent
    public static final int ACCENT_HOVER      = 0xFF8F88FF;        // accent hover
    public static final int ACCENT_GLOW       = 0x336C63FF;        // translucent accent glow
    
    // Buttons
    public static final int BUTTON_IDLE       = 0x1AFFFFFF;        // translucent default button
    public static final int BUTTON_HOVER      = 0x306C63FF;        // hover state translucent
    public static final int BUTTON_PRIMARY    = 0xFF6C63FF;        // primary action
    public static final int BUTTON_PRIMARY_HOVER = 0xFF857DFF;      // lighter primary action
    
    // Toggle & Switch
    public static final int TOGGLE_ON         = 0xFF6C63FF;        // toggle active color
    public static final int TOGGLE_OFF        = 0x22FFFFFF;        // toggle track
    public static final int TOGGLE_KNOB_OFF   = 0xFFAAAAAA;        // toggle knob inactive color
    
    // Slider
    public static final int SLIDER_TRACK      = 0x22FFFFFF;        // slider track
    public static final int SLIDER_FILL       = 0xFF8F88FF;        // slider fill color
    public static final int SLIDER_KNOB       = 0xFFFFFFFF;        // slider knob color
    
    // Typography
    public static final int TEXT              = 0xFFF2F2F5;        // primary text
    public static final int TEXT_DIM          = 0xAAF2F2F5;        // secondary text
    public static final int TEXT_FAINT        = 0x66F2F2F5;        // faint labels
    public static final int TEXT_ON_LIGHT     = 0xFFFFFFFF;        // text on light buttons
    
    public static final int WARNING           = 0xFFE5484D;

    /**
     * A radius of zero or less draws a plain rectangle.
     */
    public static void drawRoundedRect(GuiGraphicsExtractor graphics, int x, int y, int w, int h, int radius, int color) {
        if (radius <= 0) {
            graphics.fill(x, y, x + w, y + h, color);
            return;
        }

        // The radius is clamped to half the smaller side so opposite corners never overlap.
        int r = Math.min(radius, Math.min(w / 2, h / 2));

        // A full-height centre column plus side strips between the corners; the corner loop fills
        // the rest.
        graphics.fill(x + r, y, x + w - r, y + h, color);
        graphics.fill(x, y + r, x + r, y + h - r, color);
        graphics.fill(x + w - r, y + r, x + w, y + h - r, color);

        // corners, one row at a time
        for (int i = 0; i < r; i++) {
            // dx is the circle's half-width at height r - 1 - i from the corner centre. For r = 4:
            // at i = 0 it is sqrt(16 - 9) ≈ 2.65, rounded to 3; at i = 3 it is sqrt(16) = 4.
            int dx = (int) Math.round(Math.sqrt(r * r - (r - 1 - i) * (r - 1 - i)));
            
            // Each row is mirrored into all four corners.
            graphics.fill(x + r - dx, y + i, x + r, y + i + 1, color);
            graphics.fill(x + w - r, y + i, x + w - r + dx, y + i + 1, color);
            graphics.fill(x + r - dx, y + h - 1 - i, x + r, y + h - i, color);
            graphics.fill(x + w - r, y + h - 1 - i, x + w - r + dx, y + h - i, color);
        }
    }

    public static void drawRoundedPanel(GuiGraphicsExtractor graphics, int x, int y, int w, int h, int radius, int bgColor, int borderColor) {
        // The border is a rectangle 1px larger on every side with radius + 1. The panel drawn over
        // it leaves a 1px rim.
        drawRoundedRect(graphics, x - 1, y - 1, w + 2, h + 2, radius + 1, borderColor);
        drawRoundedRect(graphics, x, y, w, h, radius, bgColor);
    }
}
