// Stand-in for Fabric API's FabricClientCommandSource, which cannot be had here.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;

@FunctionalInterface
public interface FabricClientCommandSource {
    Minecraft getClient();
}
