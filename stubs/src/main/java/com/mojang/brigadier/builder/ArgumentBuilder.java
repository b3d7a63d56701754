// Stand-in for Brigadier's ArgumentBuilder: a command tree node with its children and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Command<S> command;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return getThis(); }

    public T executes(Command<S> command) { this.command = command; return getThis(); }
}
