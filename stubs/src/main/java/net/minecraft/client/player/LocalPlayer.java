// Stand-in for the game client's LocalPlayer, which cannot be had here: a position, and the action
// bar printed.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private double x;
    private double y;
    private double z;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void sendOverlayMessage(Component message) {
        System.out.println("action bar: " + message.getString());
    }
}
