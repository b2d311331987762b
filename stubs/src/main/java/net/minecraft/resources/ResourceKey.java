// Stand-in for the game's ResourceKey, which cannot be had here.
package net.minecraft.resources;

public record ResourceKey(Identifier identifier) {
}
