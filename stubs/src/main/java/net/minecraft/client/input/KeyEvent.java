// Stand-in for the game client's KeyEvent, which cannot be had here.
package net.minecraft.client.input;

public record KeyEvent(int key) {
}
