// Stand-in for the game client's Screen, which cannot be had here. A mouse click goes to the widget
// under the pointer; drag and release go to the widget that was clicked.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Keeps widgets in add order and remembers the pressed one, so drag and release still reach it
 * once the pointer leaves its box.
 */
public abstract class Screen {
    private final Component title;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget clicked;
    protected GuiEventListener focused;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() {
    }

    protected void rebuildWidgets() {
        clearWidgets();
        init();
    }

    protected void clearWidgets() {
        widgets.clear();
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : List.copyOf(widgets)) {
            widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 41) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() {
        minecraft.setScreenAndShow(null);
    }

    public GuiEventListener getFocused() {
        return focused;
    }

    /**
     * Any button reaches the first widget under the pointer, with doubled always false and focus
     * unchanged; the game detects double clicks and focuses the child that accepts the click.
     */
    public void mouseClicked(MouseButtonEvent event) {
        clicked = null;
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(event.x(), event.y())) {
                clicked = widget;
                widget.onClick(event, false);
                return;
            }
        }
    }

    public void mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (clicked != null) {
            clicked.mouseDragged(event, dragX, dragY);
        }
    }

    public void mouseReleased(MouseButtonEvent event) {
        if (clicked != null) {
            clicked.onRelease(event);
            clicked = null;
        }
    }
}
