// Stand-in for Brigadier's CommandDispatcher: literal roots in order; execute walks words (literals) and greedy rests (arguments).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    public final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * Keeps the builder itself and returns nothing; Brigadier builds a node and returns it.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<? extends ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        String rest = input;
        while (!rest.isEmpty()) {
            int space = rest.indexOf(' ');
            String word = space < 0 ? rest : rest.substring(0, space);
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : options)
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) { next = child; break; }
            if (next != null) {
                rest = space < 0 ? "" : rest.substring(space + 1);
            } else {
                for (ArgumentBuilder<S, ?> child : options)
                    if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                        next = child;
                        // Any argument node takes all remaining input, whatever its type;
                        // Brigadier lets a type read only what it parses.
                        arguments.put(argument.getName(), argument.getType().parse(rest));
                        rest = "";
                        break;
                    }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            options = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
