// Stand-in for the game client's SimpleSoundInstance, which cannot be had here.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound, float pitch) implements SoundInstance {
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound, pitch);
    }

    @Override
    public Identifier getIdentifier() {
        return sound.location();
    }

    @Override
    public float getPitch() {
        return pitch;
    }
}
