/*
 * Shows one key binding as a row, with a label on the left and a key box and a reset box on the
 * right. Clicking the key box toggles a listening state, and handleKeyPress only acts while
 * listening: it binds the pressed key, or restores the default on the reserved key, and then stops
 * listening. Each rebind or reset sets the mapping's key, calls KeyMapping.resetMapping,
 * recomputes the conflict flag and reports the mapping's save string to onRebind. Rendering and
 * click handling each compute the same layout from the same constants, so they must change
 * together.
 */
package com.dorraria.scc.gui.widget;

import com.dorraria.scc.gui.SccPalette;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Glass morphism keybind row widget.
 * Modern rounded button with hover effects and conflict detection.
 */
public class SccKeybindRow extends AbstractWidget {

    private final KeyMapping keyMapping;
    /**
     * Receives the mapping's save string after each rebind or reset. It may be null.
     */
    private final Consumer<String> onRebind;
    /**
     * Set by clicks on the key box or by setListening, and cleared by any rebind or reset.
     */
    private boolean listening = false;
    /**
     * Drives the warning border and the key text colour when the row is not listening.
     */
    private boolean hasConflict = false;

    public SccKeybindRow(int x, int y, int width, int height, Component label, KeyMapping keyMapping,
                         Consumer<String> onRebind) {
        super(x, y, width, height, label);
        this.keyMapping = keyMapping;
        this.onRebind = onRebind;
        checkConflict();
    }

    public boolean isListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    /**
     * Flags a conflict when any other registered mapping is bound to the same key; the identity
     * check skips this row's own mapping. A null or unbound mapping, client or options leaves the
     * flag false.
     * Only recomputed at construction and after this row rebinds.
     */
    private void checkConflict() {
        if (keyMapping == null || keyMapping.isUnbound()) {
            hasConflict = false;
            return;
        }
        Minecraft client = Minecraft.getInstance();
        if (client == null || client.options == null || client.options.keyMappings == null) {
            hasConflict = false;
            return;
        }
        hasConflict = false;
        for (KeyMapping other : client.options.keyMappings) {
            if (other != keyMapping && other.same(keyMapping)) {
                hasConflict = true;
                break;
            }
        }
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;

        // Label text
        int labelColor = isHovered() ? SccPalette.ACCENT_SOFT : SccPalette.TEXT;
        graphics.text(font, getMessage(), getX(), getY() + 6, labelColor, false);

        // Key button - glass style
        int btnWidth = 90;
        int btnHeight = 20;
        int resetBtnWidth = 48;
        int gap = 4;
        // The reset box sits 4 pixels from the right edge, and the key box sits 4 pixels left of
        // it. With x 0 and width 300, the reset box starts at 248 and the key box at 154.
        int resetX = getX() + getWidth() - resetBtnWidth - 4;
        int btnX = resetX - btnWidth - gap;
        int btnY = getY() + (getHeight() - btnHeight) / 2;

        boolean btnHover = mouseX >= btnX && mouseX < btnX + btnWidth &&
                           mouseY >= btnY && mouseY < btnY + btnHeight;
        boolean resetHover = mouseX >= resetX && mouseX < resetX + resetBtnWidth &&
                             mouseY >= btnY && mouseY < btnY + btnHeight;

        // Button background
        int btnBg = listening ? SccPalette.ACCENT_GLOW : (btnHover ? SccPalette.BUTTON_HOVER : SccPalette.BUTTON_IDLE);
        int btnBorder;
        // Border priority is listening, then conflict, then hover, so a conflicting key still
        // shows the accent border while it waits for a new key.
        if (listening) {
            btnBorder = SccPalette.ACCENT;
        } else if (hasConflict) {
            btnBorder = SccPalette.WARNING;
        } else if (btnHover) {
            btnBorder = SccPalette.ACCENT_HOVER;
        } else {
            btnBorder = SccPalette.PANEL_BORDER;
        }

        // The halo uses the glow colour while listening and the hover fill otherwise.
        if (listening || btnHover) {
            SccPalette.drawRoundedRect(graphics, btnX - 2, btnY - 2, btnWidth + 4, btnHeight + 4, 7,
                listening ? SccPalette.ACCENT_GLOW : SccPalette.BUTTON_HOVER);
        }
        SccPalette.drawRoundedPanel(graphics, btnX, btnY, btnWidth, btnHeight, 5, btnBg, btnBorder);

        // Key text
        Component keyText;
        int keyTextColor;
        if (listening) {
            keyText = Component.literal("> ? <");
            keyTextColor = SccPalette.ACCENT_SOFT;
        } else {
            // With no mapping, the box shows a literal fallback instead of a key name.
            keyText = keyMapping != null ? keyMapping.getTranslatedKeyMessage() : Component.literal("None");
            keyTextColor = hasConflict ? SccPalette.WARNING : SccPalette.TEXT;
        }

        int textX = btnX + (btnWidth - font.width(keyText)) / 2;
        int textY = btnY + (btnHeight - 8) / 2;
        graphics.text(font, keyText, textX, textY, keyTextColor, false);

        // Reset button - glass style
        boolean isDefault = keyMapping != null && keyMapping.isDefault();
        // The reset box only shows hover feedback when the binding differs from its default.
        // Clicks on it reset the binding regardless.
        int resetBg = (!isDefault && resetHover) ? SccPalette.BUTTON_HOVER : SccPalette.BUTTON_IDLE;
        int resetBorder = (!isDefault && resetHover) ? SccPalette.ACCENT_HOVER : SccPalette.PANEL_BORDER;
        int resetTextColor = isDefault ? SccPalette.TEXT_FAINT : SccPalette.TEXT_DIM;

        SccPalette.drawRoundedPanel(graphics, resetX, btnY, resetBtnWidth, btnHeight, 5, resetBg, resetBorder);

        Component resetText = Component.translatableWithFallback("scc.config.reset", "Reset");
        int rTextX = resetX + (resetBtnWidth - font.width(resetText)) / 2;
        graphics.text(font, resetText, rTextX, textY, resetTextColor, false);
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubled) {
        int btnWidth = 90;
        int btnHeight = 20;
        int resetBtnWidth = 48;
        int gap = 4;
        int resetX = getX() + getWidth() - resetBtnWidth - 4;
        int btnX = resetX - btnWidth - gap;
        int btnY = getY() + (getHeight() - btnHeight) / 2;

        // The reset box is tested first and ends the click, so it resets even while listening and
        // leaves listening off.
        if (event.x() >= resetX && event.x() < resetX + resetBtnWidth &&
            event.y() >= btnY && event.y() < btnY + btnHeight) {
            resetToDefault();
            return;
        }

        if (event.x() >= btnX && event.x() < btnX + btnWidth &&
            event.y() >= btnY && event.y() < btnY + btnHeight) {
            // Button 1 on the key box resets instead of toggling listening. Any other button
            // toggles listening, so a second click cancels it.
            if (event.button() == 1) {
                resetToDefault();
            } else {
                listening = !listening;
            }
        }
    }

    /**
     * Returns true when the key was consumed. Returns false when not listening, so the caller can
     * pass the key on.
     */
    public boolean handleKeyPress(KeyEvent event) {
        if (!listening) return false;

        // Escape (key code 41) restores the default binding instead of being bound itself.
        if (event.key() == 41) {
            resetToDefault();
            listening = false;
            return true;
        }

        InputConstants.Key newKey = InputConstants.getKey(event);
        if (keyMapping != null) {
            keyMapping.setKey(newKey);
            KeyMapping.resetMapping();
            // The conflict scan runs after setKey and resetMapping, so it compares against the
            // newly set key.
            checkConflict();
            if (onRebind != null) {
                onRebind.accept(keyMapping.saveString());
            }
        }
        // Listening ends even when there is no mapping, so the row never stays stuck listening.
        listening = false;
        return true;
    }

    public void resetToDefault() {
        if (keyMapping != null) {
            keyMapping.setKey(keyMapping.getDefaultKey());
            KeyMapping.resetMapping();
            checkConflict();
            if (onRebind != null) {
                onRebind.accept(keyMapping.saveString());
            }
        }
        // Ending listening here covers the click and handleKeyPress paths, although the
        // reserved-key branch also clears it itself.
        listening = false;
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
