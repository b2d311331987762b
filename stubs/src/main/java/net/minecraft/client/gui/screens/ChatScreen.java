// Stand-in for the game client's ChatScreen, which cannot be had here: its input box has the focus.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public ChatScreen() {
        super(Component.literal("Chat"));
        focused = new EditBox();
    }
}
