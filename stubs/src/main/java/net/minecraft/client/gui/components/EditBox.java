// Stand-in for the game client's EditBox, which cannot be had here: a text field takes no part in
// the jobs beyond having the focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class EditBox implements GuiEventListener {
}
