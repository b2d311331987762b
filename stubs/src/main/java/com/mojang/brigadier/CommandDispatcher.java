// Stand-in for Brigadier's CommandDispatcher, which cannot be had here: literal commands with no
// arguments, the only kind the mod registers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // Registering a literal again replaces it here, unlike Brigadier, which merges it into the
        // existing node.
        literals.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] parts = input.split(" ", 2);
        LiteralArgumentBuilder<S> literal = literals.get(parts[0]);
        if (literal == null || literal.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        if (parts.length > 1) {
            throw new CommandSyntaxException("Unexpected text after '" + parts[0] + "': " + parts[1]);
        }
        return literal.getCommand().run(new CommandContext<>(source));
    }
}
