// Stand-in for Brigadier's ArgumentType: turns the remaining input into a value.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader; this takes the raw rest as a String.
     */
    T parse(String rest);
}
