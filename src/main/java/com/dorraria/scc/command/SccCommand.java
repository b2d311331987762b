/*
 * Registers a client-side "scc" command through Fabric's client command event; running it, with no
 * arguments, opens the mod's configuration screen.
 */
package com.dorraria.scc.command;

import com.dorraria.scc.gui.SccConfigScreen;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;

public class SccCommand {

    /**
     * Only adds a listener; the command tree is built later when the event fires, so this must be
     * called before then.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register(
                (CommandDispatcher<FabricClientCommandSource> dispatcher,
                 CommandBuildContext registryAccess) ->
                        dispatcher.register(
                                ClientCommands.literal("scc")
                                        .executes(ctx -> {
                                            Minecraft client =
                                                    ctx.getSource().getClient();
                                            // Defers the screen change to the client's task queue
                                            // instead of switching screens inside the command's
                                            // execution.
                                            client.execute(() ->
                                                    client.setScreenAndShow(
                                                            new SccConfigScreen(null)));
                                            // Brigadier treats a positive return as success.
                                            return 1;
                                        })
                        )
        );
    }
}
