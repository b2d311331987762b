/*
 * Renders a labelled slider whose value is kept snapped to min plus a whole number of steps and
 * clamped to the range. A click within the track's horizontal span starts dragging and jumps the
 * value to the pointer. Later drag events keep updating the value until release clears the flag.
 * updateFromMouse is the only path that reports changes, and only when the snapped value actually
 * differs; setValue changes the value silently.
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
import net.minecraft.util.Mth;

/**
 * Glass morphism slider widget with accent track and glow knob.
 * Supports both clicks (jump to position) and dragging.
 */
public class SccSlider extends AbstractWidget {

    private final Component description;
    private final double min;
    private final double max;
    private final double step;
    private double value;
    private final Consumer<Double> onChange;
    private boolean dragging;

    public SccSlider(int x, int y, int width, int height, Component label, Component description,
                     double min, double max, double step, double initial, Consumer<Double> onChange) {
        super(x, y, width, height, label);
        this.description = description;
        this.min = min;
        this.max = max;
        // A zero or negative step would break the division in snap, so it becomes 1.
        this.step = step <= 0 ? 1.0 : step;
        // Clamps before snapping, so an out-of-range initial value lands on an end.
        this.value = snap(Mth.clamp(initial, min, max));
        this.onChange = onChange;
    }

    private double snap(double val) {
        // Counts steps from min, rounds to the nearest whole step and rebuilds the value. With min
        // 0, step 5 and input 7, this gives round(1.4) = 1, so 5. The clamp covers a max that is
        // not a whole number of steps from min, where rounding can overshoot.
        double snapped = Math.round((val - min) / step) * step + min;
        return Mth.clamp(snapped, min, max);
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = snap(value);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;

        // Label text
        int labelColor = (isHovered() || dragging) ? SccPalette.ACCENT_SOFT : SccPalette.TEXT;
        graphics.text(font, getMessage(), getX(), getY() + 2, labelColor, false);

        // Description text
        if (description != null) {
            graphics.text(font, description, getX(), getY() + 14, SccPalette.TEXT_FAINT, false);
        }

        // Slider area
        int sliderWidth = 110;
        int sliderHeight = 20;
        int sliderX = getX() + getWidth() - sliderWidth - 4;
        int sliderY = getY() + (getHeight() - sliderHeight) / 2;

        // Value text
        String valueText = String.valueOf(Math.round(value));
        int textWidth = font.width(valueText);
        graphics.text(font, valueText, sliderX - textWidth - 8, sliderY + (sliderHeight - 8) / 2,
            SccPalette.TEXT_DIM, false);

        // Track background - glass inset
        int trackHeight = 4;
        int trackY = sliderY + (sliderHeight - trackHeight) / 2;
        SccPalette.drawRoundedRect(graphics, sliderX, trackY, sliderWidth, trackHeight, 2,
            SccPalette.SLIDER_TRACK);

        // Track fill - glow plus accent
        double ratio = max > min ? (value - min) / (max - min) : 0;
        int fillWidth = Math.max(0, (int) Math.round(sliderWidth * ratio));
        if (fillWidth > 0) {
            SccPalette.drawRoundedRect(graphics, sliderX, trackY - 1, fillWidth, trackHeight + 2, 3,
                SccPalette.ACCENT_GLOW);
            SccPalette.drawRoundedRect(graphics, sliderX, trackY, fillWidth, trackHeight, 2,
                SccPalette.SLIDER_FILL);
        }

        // Knob - glowing circle (slightly larger when hovered/dragging)
        boolean knobHovered = dragging || (mouseX >= sliderX && mouseX <= sliderX + sliderWidth &&
                              mouseY >= sliderY && mouseY <= sliderY + sliderHeight);
        int knobSize = knobHovered ? 10 : 8;
        // The knob is centred on the end of the fill, so at either extreme it overhangs the track
        // by half its size.
        int knobX = sliderX + fillWidth - knobSize / 2;
        int knobY = trackY + trackHeight / 2 - knobSize / 2;

        // Knob glow
        SccPalette.drawRoundedRect(graphics, knobX - 1, knobY - 1, knobSize + 2, knobSize + 2, (knobSize + 2) / 2,
            SccPalette.ACCENT_GLOW);
        // Knob core
        SccPalette.drawRoundedRect(graphics, knobX, knobY, knobSize, knobSize, knobSize / 2,
            SccPalette.SLIDER_KNOB);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubled) {
        // Slider area bounds
        int sliderWidth = 110;
        int sliderX = getX() + getWidth() - sliderWidth - 4;

        // Check if click is within slider bounds
        if (event.x() >= sliderX - 4 && event.x() <= sliderX + sliderWidth + 4) {
            dragging = true; // Set dragging immediately on click
            updateFromMouse(event.x(), sliderX, sliderWidth);
        }
    }

    @Override
    protected void onDrag(MouseButtonEvent event, double dragX, double dragY) {
        // Drags that began outside the track span are ignored, because only onClick sets the flag.
        if (dragging) {
            int sliderWidth = 110;
            int sliderX = getX() + getWidth() - sliderWidth - 4;
            updateFromMouse(event.x(), sliderX, sliderWidth);
        }
    }

    @Override
    public void onRelease(MouseButtonEvent event) {
        dragging = false;
    }

    private void updateFromMouse(double mouseX, int sliderX, int sliderWidth) {
        // With the track starting at 100, a width of 110 and the pointer at 155, the ratio is 0.5.
        // For a 0 to 100 range that gives 50 before snapping.
        double ratio = (mouseX - sliderX) / sliderWidth;
        ratio = Mth.clamp(ratio, 0.0, 1.0);
        double newValue = snap(min + ratio * (max - min));
        // Reports only real changes, so dragging within one step does not fire onChange
        // repeatedly.
        if (newValue != value) {
            value = newValue;
            if (onChange != null) {
                onChange.accept(value);
            }
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
