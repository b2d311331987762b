package com.dorraria.scc.command;

import com.dorraria.scc.gui.SccConfigScreen;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_7157;

public class SccCommand {

    /**
     * Each call adds another listener to the event, so call this only once during client setup.
     */
    public static void register() {
        // Registers the "scc" literal with no arguments, so "/scc" followed by anything fails to
        // parse.
        ClientCommandRegistrationCallback.EVENT.register(
                (CommandDispatcher<FabricClientCommandSource> dispatcher,
                 class_7157 registryAccess) ->
                        dispatcher.register(
                                ClientCommandManager.literal("scc")
                                        .executes(ctx -> {
                                            class_310 client =
                                                    ctx.getSource().getClient();
                                            client.execute(() ->
                                                    client.method_1507(
                                                            new SccConfigScreen(null)));
                                            // Brigadier treats a positive result as success; 1
                                            // follows its single-success convention.
                                            return 1; // ✅ MUST return int
                                        })
                        )
        );
    }
}
