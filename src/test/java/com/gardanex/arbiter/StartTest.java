/*
 * Checks that the startup log Game.STARTUP holds the registration lines for the altar block, the
 * three named items, the arbiter entity type with 1000 max health, the creative tab entries, the
 * /ask and /judge commands and the entity renderer with its texture.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void initializersRegisterBlocksItemsEntityCommandsAndRenderer() {
        for (String line : new String[] {
                "[registered] block arbiter:altar",
                "[registered] item arbiter:altar (Altar of the Arbiter)",
                "[registered] item arbiter:sacred_tome (Sacred Tome)",
                "[registered] item arbiter:book_of_satan (Book of Satan)",
                "[registered] entity type arbiter:arbiter_entity (The Arbiter), attributes [generic.max_health 1000.0",
                "[registered] creative tab entry Altar of the Arbiter\n[registered] creative tab entry Sacred Tome\n"
                        + "[registered] creative tab entry Book of Satan",
                "[registered] command /ask\n[registered] command /judge",
                "[registered] renderer for arbiter:arbiter_entity, texture arbiter:textures/entity/arbiter_cube.png (on the classpath)"}) {
            // A contains check, so other lines may come between expected ones, but lines joined in
            // one string must appear together in that order; the entity line is only a prefix of
            // its attribute list.
            assertTrue(Game.STARTUP.contains(line), line);
        }
    }
}
