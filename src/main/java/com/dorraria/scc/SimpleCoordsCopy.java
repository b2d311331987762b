/*
 * Client entry point: it loads the config from disk, registers the keybinds, then adds a client
 * command "scc" that opens the settings screen.
 */
package com.dorraria.scc;

import com.dorraria.scc.config.SccConfig;
import com.dorraria.scc.gui.SccConfigScreen;
import com.dorraria.scc.keybind.SccKeybinds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.client.Minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCoordsCopy implements ClientModInitializer {
    public static final String MOD_ID = "scc";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Simple Coords Copy (SCC)");

        // Loading replaces the static config instance, so anything that calls SccConfig.get()
        // after this line sees the values from disk rather than defaults.
        SccConfig.load();
        SccKeybinds.register();
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommands.literal("scc")
                        .executes(ctx -> {
                            final Minecraft client = Minecraft.getInstance();
                            // Opening is queued through client.execute onto the client thread, and
                            // the screen gets a null parent, so closing it shows no previous
                            // screen; returning 1 reports success to the command dispatcher.
                            client.execute(() -> client.setScreenAndShow(new SccConfigScreen(null)));
                            return 1;
                        }))
        );

        LOGGER.info("Simple Coords Copy initialized successfully");
    }
}
