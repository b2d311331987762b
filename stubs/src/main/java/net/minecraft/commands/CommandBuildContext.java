// Stand-in for the game's CommandBuildContext, which cannot be had here: a plain type handed to
// command callbacks.
package net.minecraft.commands;

public class CommandBuildContext {
}
