// Stand-in for the game client's NarrationElementOutput, which cannot be had here.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface NarrationElementOutput {
    void add(Component text);
}
