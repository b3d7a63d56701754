/*
 * Drives the client screens, the fog and the entity renderer through host commands, and checks the
 * lines they print. The config screen shows the current karma and the saved player state, and each
 * reset button clears its value and then turns inactive. The title screen shows karma with a tier
 * name, and the game menu also opens the config screen. The renderer test bakes the registered
 * model layer and counts the vertices drawn.
 */
package com.gardanex.arbiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.arbiter.client.render.ArbiterEntityRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5617;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void configScreenResetsKarmaAndFateAndGoesBack() {
        ArbiterMod.getMemoryManager().updateReputation(37);
        ArbiterMod.getMemoryManager().setPlayerState(Game.player().method_5667(), 6);
        // Opened from the title screen, the state button is inactive with a join-first label even
        // though state 6 is saved; only the in-game menu names it Monk.
        assertTrue(Game.run("!screen title", "!click Arbiter Config").endsWith("[screen] Arbiter Configuration\n[text] Arbiter Configuration\n"
                + "[button] Reset Karma (Current: 37)\n[button] Remove Blessing/Curse (Join world first) (inactive)\n[button] Done\n"));
        // After the reset, karma reads 0 and the button changes its label and turns inactive.
        assertTrue(Game.run("!click Reset Karma").contains("[button] Karma Reset to 0 (inactive)\n"));
        assertEquals(0, ArbiterMod.getCurrentReputation());
        assertTrue(Game.run("!click Done").startsWith("[screen] Title Screen\n"));
        // Escape from the config screen returns to the title screen, which now shows 0 as Neutral.
        assertTrue(Game.run("!click Arbiter Config", "!esc").endsWith("[screen] Title Screen\n[text] Arbiter Karma: 0 (Neutral)\n[button] Arbiter Config\n"));
        assertTrue(Game.run("!esc", "!screen menu", "!click Arbiter Config").contains("[button] Remove Blessing/Curse (Monk)\n"));
        assertTrue(Game.run("!click Remove").contains("[button] State Reset (Restart Required) (inactive)\n"));
        assertEquals(0, ArbiterMod.getMemoryManager().getPlayerState(Game.player().method_5667()));
    }

    @Test
    void titleScreenShowsKarmaAndGameMenuOpensTheConfigScreen() {
        ArbiterMod.getMemoryManager().updateReputation(-60);
        // At -60 the tier name is Damned.
        assertEquals("[screen] Title Screen\n[text] Arbiter Karma: -60 (Damned)\n[button] Arbiter Config\n", Game.run("!screen title"));
        assertTrue(Game.run("!screen menu", "!click Arbiter Config").contains("[screen] Arbiter Configuration\n"));
        assertEquals("[screen] Game Menu\n[button] Arbiter Config\n", Game.run("!click Done"));
    }

    @Test
    void fogFadesTowardsRedBelowMinusHundredAndGoldAboveHundred() {
        // Karma goes from -101 to 101 and then to 0: red fog at -101, red plus green at 101, and
        // no tint at 0.
        ArbiterMod.getMemoryManager().updateReputation(-101);
        assertEquals("[fog] red 0.50, green 0.00, blue 0.00\n", Game.run("!render 60"));
        ArbiterMod.getMemoryManager().updateReputation(202);
        assertEquals("[fog] red 0.50, green 0.40, blue 0.00\n", Game.run("!render 60"));
        ArbiterMod.getMemoryManager().updateReputation(-101);
        assertEquals("[fog] red 0.00, green 0.00, blue 0.00\n", Game.run("!render 60"));
    }

    @Test
    void rendererBakesTheCubeAndNamesATextureOnTheClasspath() {
        // The context bakes each layer from its registered model data, so the renderer's model
        // finds the "cube" part it asks for.
        class_5617.class_5618 context = new class_5617.class_5618(layer -> EntityModelLayerRegistry.LAYERS.get(layer).createModelData().method_32109());
        ArbiterEntityRenderer renderer = (ArbiterEntityRenderer) EntityRendererRegistry.RENDERERS.get(ArbiterMod.ARBITER_ENTITY).create(context);
        class_4588 vertices = new class_4588();
        renderer.field_4737.method_2828(new class_4587(), vertices, 0, 0, 1, 1, 1, 1);
        // 24 vertices are six faces of four corners each, which is exactly one cube.
        assertEquals(24, vertices.vertices);
        // The texture path must exist under /assets/arbiter/ on the classpath; the renderer is
        // asked with a null entity.
        assertNotNull(getClass().getResource("/assets/arbiter/" + renderer.method_3931(null).path()));
    }
}
