// Stand-in for the game client's GuiGraphicsExtractor, which cannot be had here: it draws onto an
// image, in GUI pixels.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** The text's top is at y; a shadow is drawn one pixel down and right at a quarter brightness. */
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        if (shadow) {
            text(font, text, x + 1, y + 1, (argb & 0xFF000000) | ((argb >> 2) & 0x3F3F3F), false);
        }
        graphics.setColor(new Color(argb, true));
        graphics.setFont(Font.FACE);
        graphics.drawString(text, x, y + 7);
    }

    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        text(font, text.getString(), x, y, argb, shadow);
    }
}
