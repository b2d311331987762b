// Stand-in for the game client's ClientLevel, which cannot be had here: only its dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ClientLevel {
    private final ResourceKey dimension;

    public ClientLevel(Identifier dimension) {
        this.dimension = new ResourceKey(dimension);
    }

    public ResourceKey dimension() {
        return dimension;
    }
}
