// Stand-in for the game client's KeyboardHandler, which cannot be had here: the host's clipboard,
// printed on each write.
package net.minecraft.client;

public class KeyboardHandler {
    public void setClipboard(String text) {
        System.out.println("clipboard: " + text);
    }
}
