/*
 * Two static actions work from the shared SccConfig instance: one formats the player's current
 * position and puts it on the clipboard, the other flips the include-dimension setting, saves it
 * and reports the new state. All player feedback (action-bar message, click sound) needs a client
 * with a player present.
 */
package com.dorraria.scc;

import com.dorraria.scc.config.SccConfig;
import com.dorraria.scc.util.ClipboardUtil;
import com.dorraria.scc.util.CoordFormatter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class SccActions {

    public static void copyCoordinates(Minecraft client) {
        // With no client or no player in a world there is no position to read, so nothing is
        // formatted or copied.
        if (client == null || client.player == null) {
            return;
        }

        SccConfig config = SccConfig.get();
        double x = client.player.getX();
        double y = client.player.getY();
        double z = client.player.getZ();

        String formatted = CoordFormatter.format(client, x, y, z, config.includeDimension);
        boolean copied = ClipboardUtil.setClipboard(client, formatted);
        // The message and sound follow only when the clipboard call reports success; a failed
        // write gives no feedback at all.
        if (copied) {
            if (config.showConfirmation) {
                client.player.sendOverlayMessage(Component.translatable("scc.feedback.copied", formatted));
            }

            // The sound is opt-in through playSound, which defaults to false, and it is also
            // skipped when there is no sound manager.
            if (config.playSound && client.getSoundManager() != null) {
                client.getSoundManager().play(
                        SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0f)
                );
            }
        }
    }

    public static void toggleDimension(Minecraft client) {
        SccConfig config = SccConfig.get();
        // The flip and the save happen even with no player, so the setting still changes; only the
        // feedback below needs a player.
        config.includeDimension = !config.includeDimension;
        SccConfig.save();

        if (client != null && client.player != null) {
            String key = config.includeDimension ? "scc.feedback.dimension_on" : "scc.feedback.dimension_off";
            String fallback = config.includeDimension ? "Dimension Copy: ON" : "Dimension Copy: OFF";
            client.player.sendOverlayMessage(Component.translatableWithFallback(key, fallback));

            // Unlike the copy action, this click ignores playSound and uses pitch 1.2 instead of
            // 1.0, so the two actions sound different.
            if (client.getSoundManager() != null) {
                client.getSoundManager().play(
                        SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.2f)
                );
            }
        }
    }
}
