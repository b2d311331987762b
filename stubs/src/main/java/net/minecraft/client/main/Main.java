// Stand-in for the game's start, which cannot be had here: it starts the client in a game directory
// as the game would, then plays the player with one typed command a line (see README.md), ticking
// after each, and prints what the game would show.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Reads one command a line from standard input, turns each into a position change, key press, chat
 * line or screen event, then ticks once; the game's start instead parses launch options, opens a
 * window and ticks on a timer.
 */
public final class Main {
    private final Minecraft client = Minecraft.getInstance();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private double mouseX;
    private double mouseY;

    public Main(Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir);
        // Only client entrypoints run here; Fabric Loader also runs main entrypoints before them.
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        // Client commands are registered once here with a bare context, while Fabric fires this
        // callback on joining a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext());
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            game.run(line);
        }
    }

    /** Runs one command, then one tick; a failed command prints its error. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        Screen screen = client.gui.screen();
        try {
            switch (words[0]) {
                case "pos" -> {
                    if (client.level == null) {
                        client.level = new ClientLevel(Identifier.parse("minecraft:overworld"));
                        client.player = new LocalPlayer();
                    }
                    client.player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                }
                case "dim" -> client.level = new ClientLevel(Identifier.parse(words[1]));
                case "key" -> pressKey(InputConstants.code(words[1]));
                case "chat" -> client.setScreenAndShow(new ChatScreen());
                case "say" -> say(line.trim().substring(3).trim());
                case "mods" -> {
                    Screen mods = new Screen(Component.literal("Mods")) { };
                    client.setScreenAndShow(mods);
                    for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                        // Each mod's config screen opens in turn and the last one stays open,
                        // whereas Mod Menu lists the mods and opens one screen on request.
                        client.setScreenAndShow(api.getModConfigScreenFactory().create(mods));
                    }
                }
                case "click" -> screen.mouseClicked(moveMouse(words, words.length > 3 && words[3].equals("right") ? 1 : 0));
                case "drag" -> {
                    double fromX = mouseX;
                    double fromY = mouseY;
                    MouseButtonEvent event = moveMouse(words, 0);
                    screen.mouseDragged(event, mouseX - fromX, mouseY - fromY);
                }
                case "release" -> screen.mouseReleased(moveMouse(words, 0));
                case "shot" -> shot(screen, Path.of(words[1]));
                default -> System.out.println("error: unknown command " + words[0]);
            }
        } catch (CommandSyntaxException | IOException | RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
        client.tick();
    }

    /** With no screen open the key clicks its mappings; else the screen's listeners, then the screen, get it. */
    private void pressKey(int code) {
        Screen screen = client.gui.screen();
        if (screen == null) {
            KeyMapping.click(code);
            return;
        }
        KeyEvent event = new KeyEvent(code);
        // Only the before event fires; Fabric also has allow and after events around the screen's
        // handling.
        ScreenKeyboardEvents.beforeKeyPress(screen).invoker().beforeKeyPress(screen, event);
        screen.keyPressed(event);
    }

    /** Sending a line closes the chat screen; a line that starts with / runs a client command. */
    private void say(String text) throws CommandSyntaxException {
        if (client.gui.screen() instanceof ChatScreen) {
            client.setScreenAndShow(null);
        }
        if (text.startsWith("/")) {
            dispatcher.execute(text.substring(1), () -> client);
        } else {
            System.out.println("chat: " + text);
        }
    }

    private MouseButtonEvent moveMouse(String[] words, int button) {
        mouseX = Double.parseDouble(words[1]);
        mouseY = Double.parseDouble(words[2]);
        return new MouseButtonEvent(mouseX, mouseY, button);
    }

    /** Saves the open screen as a PNG, at twice the GUI's size, over a plain backdrop for the world. */
    private void shot(Screen screen, Path file) throws IOException {
        BufferedImage image = new BufferedImage(Minecraft.GUI_WIDTH * 2, Minecraft.GUI_HEIGHT * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.scale(2, 2);
        graphics.setColor(new Color(0x4A6B3A));
        graphics.fillRect(0, 0, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        if (screen != null) {
            screen.extractRenderState(new GuiGraphicsExtractor(graphics), (int) mouseX, (int) mouseY, 0);
        }
        graphics.dispose();
        ImageIO.write(image, "png", file.toFile());
        System.out.println("shot: " + file);
    }
}
