// Stand-in for Brigadier's LiteralArgumentBuilder (com.mojang.brigadier.builder.LiteralArgumentBuilder): a literal
// and what running it does.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    /**
     * Takes a ToIntFunction, unlike Brigadier's Command, which may throw CommandSyntaxException.
     */
    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() { return literal; }
    public ToIntFunction<CommandContext<S>> getCommand() { return command; }
}
