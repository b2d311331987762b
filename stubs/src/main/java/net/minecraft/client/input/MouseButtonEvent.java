// Stand-in for the game client's MouseButtonEvent, which cannot be had here: 0 left, 1 right.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
