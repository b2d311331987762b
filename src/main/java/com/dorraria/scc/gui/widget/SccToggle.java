/*
 * Draws a labelled on/off switch whose track colour, glow and knob side follow a single boolean.
 * Each click flips the value and reports it to onChange. setValue changes the value without a
 * callback, so external updates do not echo back.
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
 * Glass morphism toggle switch widget.
 * Modern iOS-style toggle with glow effects.
 */
public class SccToggle extends AbstractWidget {

    private final Component description;
    private boolean value;
    private final Consumer<Boolean> onChange;

    public SccToggle(int x, int y, int width, int height, Component label, Component description,
                     boolean initial, Consumer<Boolean> onChange) {
        super(x, y, width, height, label);
        this.description = description;
        this.value = initial;
        this.onChange = onChange;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;

        // Label text
        int labelColor = isHovered() ? SccPalette.ACCENT_SOFT : SccPalette.TEXT;
        graphics.text(font, getMessage(), getX(), getY() + 2, labelColor, false);

        // Description text
        if (description != null) {
            graphics.text(font, description, getX(), getY() + 14, SccPalette.TEXT_FAINT, false);
        }

        // Toggle area - right side
        int trackWidth = 32;
        int trackHeight = 15;
        int trackX = getX() + getWidth() - trackWidth - 4;
        int trackY = getY() + (getHeight() - trackHeight) / 2;

        // Track glow when ON
        if (value) {
            SccPalette.drawRoundedRect(graphics, trackX - 2, trackY - 2, trackWidth + 4, trackHeight + 4, 9,
                SccPalette.ACCENT_GLOW);
        }

        // Track background - glass style
        int trackColor = value ? SccPalette.TOGGLE_ON : SccPalette.TOGGLE_OFF;
        // The border follows whole-row hover, not just the track, so it also highlights when the
        // pointer is over the label.
        int borderColor = isHovered() ? SccPalette.ACCENT_HOVER : SccPalette.PANEL_BORDER;
        SccPalette.drawRoundedPanel(graphics, trackX, trackY, trackWidth, trackHeight, 7, trackColor, borderColor);

        // Knob - sliding circle
        int knobSize = 11;
        // The knob sits 2 pixels in from either end. For the 32-wide track and 11-pixel knob, that
        // is trackX + 2 when off and trackX + 19 when on.
        int knobX = value ? (trackX + trackWidth - knobSize - 2) : (trackX + 2);
        // Centres the knob vertically: (15 - 11) / 2 places it 2 pixels down.
        int knobY = trackY + (trackHeight - knobSize) / 2;
        int knobColor = value ? SccPalette.SLIDER_KNOB : SccPalette.TOGGLE_KNOB_OFF;

        SccPalette.drawRoundedRect(graphics, knobX, knobY, knobSize, knobSize, 5, knobColor);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubled) {
        // A click anywhere in the widget toggles the value, not only a click on the track.
        // onChange may be null.
        value = !value;
        if (onChange != null) {
            onChange.accept(value);
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
