/*
 * Settings screen with three tabs that edits a private copy of the config and writes it back only
 * on Done. Each tab click sets activeTab and calls rebuildWidgets, which clears every widget and
 * lays out the tab buttons, that tab's rows and the Cancel/Done pair inside a centered panel. It
 * also stores the panel bounds that rendering uses for the backdrop, panel and dividers, which are
 * drawn beneath the widgets. Key presses go first to any keybind row waiting for input, and
 * closing returns to the parent screen.
 */
package com.dorraria.scc.gui;

import com.dorraria.scc.config.SccConfig;
import com.dorraria.scc.gui.widget.SccButton;
import com.dorraria.scc.gui.widget.SccCycleButton;
import com.dorraria.scc.gui.widget.SccKeybindRow;
import com.dorraria.scc.gui.widget.SccSlider;
import com.dorraria.scc.gui.widget.SccToggle;
import com.dorraria.scc.keybind.SccKeybinds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class SccConfigScreen extends Screen {
    private final Screen parent;
    /**
     * The snapshot is taken at construction; widget callbacks write into it, and Cancel just
     * discards it.
     */
    private final SccConfig workingCopy;
    
    /**
     * 0 is General, 1 Feedback, 2 Controls; rebuildWidgets reads it without resetting it, so the
     * chosen tab survives a rebuild.
     */
    private int activeTab = 0; 
    
    /**
     * These are the Controls rows that keyPressed consults; the list is cleared with the widgets
     * on each rebuild, so rows from an earlier layout cannot capture keys.
     */
    private final List<SccKeybindRow> activeKeybinds = new ArrayList<>();
    
    /**
     * The panel bounds are set in rebuildWidgets and read by extractRenderState, so drawing needs
     * a rebuild to have run first, which init ensures.
     */
    private int panelX;
    private int panelY;
    private int panelWidth;
    private int panelHeight;

    public SccConfigScreen(Screen parent) {
        super(Component.translatableWithFallback("scc.config.title", "Simple Coords Copy"));
        this.parent = parent;
        this.workingCopy = SccConfig.get().copy();
    }

    @Override
    protected void init() {
        super.init();
        // All layout lives in rebuildWidgets, which the tab buttons also call.
        rebuildWidgets();
    }

    @Override
    protected void rebuildWidgets() {
        this.clearWidgets();
        activeKeybinds.clear();

        // The panel is at most 380 by 270 and shrinks on small windows to leave 12px each side and
        // 16px above and below: a 300-wide window gives a 276-wide panel.
        panelWidth = Math.min(380, this.width - 24);
        panelHeight = Math.min(270, this.height - 32);
        panelX = (this.width - panelWidth) / 2;
        panelY = (this.height - panelHeight) / 2;

        int tabY = panelY + 10;
        int tabHeight = 18;
        String[] tabNames = {"scc.config.tab.general", "scc.config.tab.feedback", "scc.config.tab.controls"};
        String[] fallbackNames = {"General", "Feedback", "Controls"};
        
        // The inner width, minus 16px padding on each side and two 4px gaps, is split between
        // three tabs: (380 - 32 - 8) / 3 = 113.
        int tabWidth = (panelWidth - 32 - ((tabNames.length - 1) * 4)) / tabNames.length;
        
        for (int i = 0; i < tabNames.length; i++) {
            final int index = i;
            // The style is fixed when a button is built, so the rebuild after a click is what
            // moves the highlight to the new tab.
            SccButton.Style style = (activeTab == index) ? SccButton.Style.PRIMARY : SccButton.Style.DEFAULT;
            int tabX = panelX + 16 + i * (tabWidth + 4);
            
            this.addRenderableWidget(new SccButton(tabX, tabY, tabWidth, tabHeight,
                    Component.translatableWithFallback(tabNames[i], fallbackNames[i]), (btn) -> {
                        // index is a per-iteration copy because the lambda cannot capture the
                        // changing loop variable i.
                        activeTab = index;
                        rebuildWidgets();
                    }, style));
        }

        // Tab Content Widgets
        int entryX = panelX + 16;
        int entryWidth = panelWidth - 32;
        // Tabs occupy panelY + 10 to + 28, and the divider drawn at + 34 sits between them and
        // this content start.
        int currentY = panelY + 44; // content starts after tabs
        int rowHeight = 28;

        if (activeTab == 0) { // General
            this.addRenderableWidget(new SccCycleButton<>(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("scc.config.format", "Copy Format"),
                    Component.translatableWithFallback("scc.config.format.desc", "Format layout for copied coordinates."),
                    () -> workingCopy.format,
                    () -> workingCopy.format = workingCopy.format.next(),
                    (val) -> workingCopy.format = val
            ));
            // Each row advances 28 plus a 6px gap, 34 in all.
            currentY += rowHeight + 6;

            this.addRenderableWidget(new SccSlider(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("scc.config.decimal_places", "Decimal Places"),
                    Component.translatableWithFallback("scc.config.decimal_places.desc", "Number of decimal places (0 to 5)."),
                    0.0, 5.0, 1.0, workingCopy.decimalPlaces,
                    (val) -> workingCopy.setDecimalPlaces((int) Math.round(val))
            ));
            currentY += rowHeight + 6;

            this.addRenderableWidget(new SccToggle(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("scc.config.include_dimension", "Include Dimension"),
                    Component.translatableWithFallback("scc.config.include_dimension.desc", "Appends current dimension to copied coordinates."),
                    workingCopy.includeDimension,
                    (val) -> workingCopy.includeDimension = val
            ));
        } else if (activeTab == 1) { // Feedback
            this.addRenderableWidget(new SccToggle(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("scc.config.show_confirmation", "Show Confirmation"),
                    Component.translatableWithFallback("scc.config.show_confirmation.desc", "Display action-bar message when copied."),
                    workingCopy.showConfirmation,
                    (val) -> workingCopy.showConfirmation = val
            ));
            currentY += rowHeight + 6;

            this.addRenderableWidget(new SccToggle(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("scc.config.play_sound", "Play Sound"),
                    Component.translatableWithFallback("scc.config.play_sound.desc", "Play subtle click sound on copy."),
                    workingCopy.playSound,
                    (val) -> workingCopy.playSound = val
            ));
        } else if (activeTab == 2) { // Controls
            // The 24px shift leaves room for the heading and description that extractRenderState
            // draws at panelY + 44 and + 55.
            currentY += 24;

            SccKeybindRow copyRow = new SccKeybindRow(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("key.scc.copy_coords", "Copy Coordinates"),
                    SccKeybinds.copyCoordsKey,
                    (name) -> workingCopy.copyKeybind = name
            );
            this.addRenderableWidget(copyRow);
            activeKeybinds.add(copyRow);
            currentY += rowHeight + 6;

            SccKeybindRow toggleRow = new SccKeybindRow(
                    entryX, currentY, entryWidth, rowHeight,
                    Component.translatableWithFallback("key.scc.toggle_dimension", "Toggle Dimension Copy"),
                    SccKeybinds.toggleDimensionKey,
                    null
            );
            this.addRenderableWidget(toggleRow);
            activeKeybinds.add(toggleRow);
        }

        // Bottom Action Buttons (Cancel, Save/Done)
        // Two buttons share the width minus 16px padding each side and an 8px gap: at 380 wide,
        // (380 - 40) / 2 = 170 each.
        int btnWidth = (panelWidth - 40) / 2;
        int btnHeight = 20;
        // The buttons end 12px above the panel bottom, just below the divider drawn at panelHeight
        // - 38.
        int bottomY = panelY + panelHeight - btnHeight - 12;

        this.addRenderableWidget(new SccButton(
                panelX + 16, bottomY, btnWidth, btnHeight,
                Component.translatableWithFallback("scc.config.cancel", "Cancel"), (btn) -> this.onClose()));

        // Done mirrors Cancel from the right edge: x = panelX + panelWidth - btnWidth - 16.
        this.addRenderableWidget(new SccButton(
                panelX + panelWidth - btnWidth - 16, bottomY, btnWidth, btnHeight,
                Component.translatableWithFallback("scc.config.done", "Done"), (btn) -> saveAndClose(), SccButton.Style.PRIMARY));
    }

    private void saveAndClose() {
        // copyFrom validates and updates the live instance in place before save serializes it; the
        // reverse order would write the old values.
        SccConfig.get().copyFrom(workingCopy);
        SccConfig.save();
        // Closing alone is all Cancel does, so the working copy is simply dropped.
        this.onClose();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order is backdrop, bordered panel, dividers, Controls heading, and then super
        // draws the widgets on top.
        graphics.fill(0, 0, this.width, this.height, SccPalette.BACKGROUND);

        // drawRoundedPanel draws the border as a rectangle one pixel larger on every side, then
        // fills the panel over it.
        SccPalette.drawRoundedPanel(
                graphics,
                panelX, panelY, panelWidth, panelHeight,
                10,
                SccPalette.PANEL,
                SccPalette.PANEL_BORDER
        );

        graphics.fill(panelX + 12, panelY + 34, panelX + panelWidth - 12, panelY + 35, SccPalette.PANEL_DIVIDER);

        graphics.fill(panelX + 12, panelY + panelHeight - 38, panelX + panelWidth - 12, panelY + panelHeight - 37, SccPalette.PANEL_DIVIDER);

        // The heading appears only on the Controls tab, in the space rebuildWidgets reserves with
        // currentY += 24.
        if (activeTab == 2) {
            int headerY = panelY + 44;
            graphics.text(this.font, Component.translatableWithFallback("scc.config.tab.controls", "Controls"), panelX + 16, headerY, SccPalette.ACCENT_SOFT, false);
            graphics.text(this.font, Component.translatableWithFallback("scc.config.controls_desc", "Configure keybinds for Simple Coords Copy."), panelX + 16, headerY + 11, SccPalette.TEXT_FAINT, false);
        }

        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // A key taken by a listening row stops here and never reaches the screen's default
        // handling; if the row declines it, the key falls through.
        for (SccKeybindRow row : activeKeybinds) {
            if (row.isListening()) {
                if (row.handleKeyPress(event)) {
                    return true;
                }
            }
        }
        
        return super.keyPressed(event);
    }

    @Override
    public void onClose() {
        // minecraft is unset until the screen has been initialised; parent is null when the screen
        // was opened by the command.
        if (this.minecraft != null) {
            this.minecraft.setScreenAndShow(this.parent);
        }
    }
}
