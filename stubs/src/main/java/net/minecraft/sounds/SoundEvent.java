// Stand-in for the game's SoundEvent, which cannot be had here.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
