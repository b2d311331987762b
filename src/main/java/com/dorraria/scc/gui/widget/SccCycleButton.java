/*
 * Draws a settings row with a label, an optional description and a fixed-size value box on the
 * right, which shows the current value and a small down arrow. The value is not stored here. It is
 * read from the supplier on every frame and after every click, so the box reflects whatever state
 * the callbacks change. A click runs onCycle first and then hands the freshly read value to
 * onChange.
 */
package com.dorraria.scc.gui.widget;

import com.dorraria.scc.config.CopyFormat;
import com.dorraria.scc.gui.SccPalette;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Cycle button with glass styling - for selecting from a list of options.
 */
public class SccCycleButton<T> extends AbstractWidget {

    private final Component description;
    /**
     * Queried every frame. It may return null, which is shown as a dash.
     */
    private final Supplier<T> valueSupplier;
    /**
     * Expected to advance the state the supplier reads. Both this and onChange may be null.
     */
    private final Runnable onCycle;
    private final Consumer<T> onChange;

    public SccCycleButton(int x, int y, int width, int height, Component label, Component description,
                          Supplier<T> valueSupplier, Runnable onCycle, Consumer<T> onChange) {
        super(x, y, width, height, label);
        this.description = description;
        this.valueSupplier = valueSupplier;
        this.onCycle = onCycle;
        this.onChange = onChange;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;

        // Label
        int labelX = getX();
        int labelY = getY() + 2;
        int labelColor = isHovered() ? SccPalette.ACCENT_SOFT : SccPalette.TEXT;
        graphics.text(font, getMessage(), labelX, labelY, labelColor, false);

        // Description
        if (description != null) {
            int descY = getY() + 14;
            graphics.text(font, description, labelX, descY, SccPalette.TEXT_FAINT, false);
        }

        // Cycle button area - fixed size
        int buttonWidth = 110;
        int buttonHeight = 20;
        // Anchors the value box 4 pixels from the widget's right edge. With x 10 and width 300,
        // the box starts at 196.
        int buttonX = getX() + getWidth() - buttonWidth - 4;
        int buttonY = getY() + (getHeight() - buttonHeight) / 2;

        // Check if mouse is over button
        boolean buttonHovered = mouseX >= buttonX && mouseX < buttonX + buttonWidth &&
                                mouseY >= buttonY && mouseY < buttonY + buttonHeight;

        // Button background - always visible
        int bgColor = buttonHovered ? SccPalette.BUTTON_HOVER : SccPalette.BUTTON_IDLE;
        int borderColor = buttonHovered ? SccPalette.ACCENT_HOVER : SccPalette.PANEL_BORDER;

        if (buttonHovered) {
            SccPalette.drawRoundedRect(graphics, buttonX - 2, buttonY - 2, buttonWidth + 4, buttonHeight + 4, 7, SccPalette.ACCENT_GLOW);
        }
        SccPalette.drawRoundedPanel(graphics, buttonX, buttonY, buttonWidth, buttonHeight, 5, bgColor, borderColor);

        // Value text - show display name for CopyFormat
        T value = valueSupplier.get();
        String valueText;
        // CopyFormat values show their display name, and other non-null values fall back to
        // toString.
        if (value instanceof CopyFormat format) {
            valueText = format.getDisplayName().getString();
        } else if (value != null) {
            valueText = value.toString();
        } else {
            valueText = "-";
        }
        int valueColor = buttonHovered ? SccPalette.TEXT : SccPalette.TEXT_DIM;
        int valueX = buttonX + 10;
        int valueY = buttonY + (buttonHeight - 8) / 2;
        graphics.text(font, valueText, valueX, valueY, valueColor, false);

        // Dropdown arrow indicator
        int arrowX = buttonX + buttonWidth - 14;
        int arrowY = buttonY + buttonHeight / 2;
        int arrowColor = buttonHovered ? SccPalette.ACCENT_SOFT : SccPalette.TEXT_FAINT;
        // Draw small dropdown arrow
        graphics.fill(arrowX, arrowY - 2, arrowX + 1, arrowY - 1, arrowColor);
        graphics.fill(arrowX + 1, arrowY - 1, arrowX + 2, arrowY, arrowColor);
        graphics.fill(arrowX + 2, arrowY - 2, arrowX + 3, arrowY - 1, arrowColor);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubled) {
        if (onCycle != null) {
            onCycle.run();
        }
        if (onChange != null) {
            // Reads the supplier after onCycle, so onChange receives the new value rather than the
            // one shown before the click.
            onChange.accept(valueSupplier.get());
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
