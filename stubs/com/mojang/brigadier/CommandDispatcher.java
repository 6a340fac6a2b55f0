// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher): literal commands without
// arguments, run by their exact name.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    public boolean has(String literal) { return literals.containsKey(literal); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> command = literals.get(input.trim());
        // Unknown input throws IllegalArgumentException here; Brigadier throws
        // CommandSyntaxException.
        if (command == null || command.getCommand() == null) throw new IllegalArgumentException("Unknown command: " + input);
        return command.getCommand().applyAsInt(new CommandContext<>(source));
    }
}
