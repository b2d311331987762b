/*
 * Draws a clickable rounded button and forwards each click to a callback supplied by the caller.
 * The Style chosen at construction picks the colour set. PRIMARY keeps a fixed border and text
 * colour and only swaps its fill on hover. DEFAULT swaps fill, border and text colour on hover.
 * Every frame the render step reads the hover state, paints a glow behind the panel when hovered,
 * and then centres the message on top.
 */
package com.dorraria.scc.gui.widget;

import com.dorraria.scc.gui.SccPalette;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Custom button with rounded corners and hover effects.
 */
public class SccButton extends AbstractWidget {

    public enum Style {
        DEFAULT,  // Glass morphism style
        PRIMARY   // Solid accent style
    }

    /**
     * Receives this button on each click. It may be null, in which case clicks do nothing.
     */
    private final Consumer<SccButton> onPress;
    private final Style style;

    public SccButton(int x, int y, int width, int height, Component message, Consumer<SccButton> onPress) {
        this(x, y, width, height, message, onPress, Style.DEFAULT);
    }

    public SccButton(int x, int y, int width, int height, Component message, Consumer<SccButton> onPress, Style style) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.style = style;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int bgColor;
        int borderColor;
        int textColor;

        if (style == Style.PRIMARY) {
            // Primary: solid accent background
            bgColor = isHovered() ? SccPalette.BUTTON_PRIMARY_HOVER : SccPalette.BUTTON_PRIMARY;
            // The border stays at the hover accent whether or not the pointer is over it, so for
            // PRIMARY only the fill changes on hover.
            borderColor = SccPalette.ACCENT_HOVER;
            textColor = SccPalette.TEXT_ON_LIGHT;
        } else {
            // Default: glass style
            bgColor = isHovered() ? SccPalette.BUTTON_HOVER : SccPalette.BUTTON_IDLE;
            borderColor = isHovered() ? SccPalette.ACCENT_HOVER : SccPalette.PANEL_BORDER;
            textColor = isHovered() ? SccPalette.TEXT : SccPalette.TEXT_DIM;
        }

        // Glow when hovered
        if (isHovered()) {
            // Drawn first and two pixels larger on every side, so the panel and its 1-pixel border
            // cover its centre and only a 1-pixel halo with the wider radius (7 against 6) shows.
            SccPalette.drawRoundedRect(graphics,
                getX() - 2, getY() - 2,
                getWidth() + 4, getHeight() + 4,
                7, SccPalette.ACCENT_GLOW);
        }

        SccPalette.drawRoundedPanel(graphics, getX(), getY(), getWidth(), getHeight(), 5, bgColor, borderColor);

        Font font = Minecraft.getInstance().font;

        int textWidth = font.width(getMessage());
        // Centres the text by halving the spare width. For a 100-wide button and 40-wide text, the
        // text starts 30 pixels in. Integer division rounds odd slack down, so the text sits up to
        // one pixel left of true centre.
        int textX = getX() + (getWidth() - textWidth) / 2;
        // Treats text as 8 pixels tall, so on a 20-pixel button the text starts 6 pixels down.
        int textY = getY() + (getHeight() - 8) / 2;
        graphics.text(font, getMessage(), textX, textY, textColor, false);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubled) {
        if (onPress != null) {
            onPress.accept(this);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
