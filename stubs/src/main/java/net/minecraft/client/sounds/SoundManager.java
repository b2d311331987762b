// Stand-in for the game client's SoundManager, which cannot be had here: each sound is printed.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void play(SoundInstance sound) {
        System.out.println("sound: " + sound.getIdentifier() + " pitch " + sound.getPitch());
    }
}
