/*
 * Client entry point that binds the arbiter entity type to its renderer and registers the model
 * layer that the renderer's model is built from. The renderer fetches its model part through the
 * public layer constant, so both sides use the same key.
 */
package com.gardanex.arbiter.client;

import com.gardanex.arbiter.ArbiterMod;
import com.gardanex.arbiter.client.model.ArbiterEntityModel;
import com.gardanex.arbiter.client.render.ArbiterEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class ArbiterClientMod implements ClientModInitializer {

    /**
     * The key is namespace "arbiter", path "arbiter_entity", layer name "main"; the texture path
     * lives in the renderer.
     */
    public static final class_5601 ARBITER_MODEL_LAYER = new class_5601(
            new class_2960("arbiter", "arbiter_entity"), "main");

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ArbiterMod.ARBITER_ENTITY, ArbiterEntityRenderer::new);
        // The layer is paired with the model's textured data supplier, which the renderer's
        // context lookup relies on.
        EntityModelLayerRegistry.registerModelLayer(ARBITER_MODEL_LAYER, ArbiterEntityModel::getTexturedModelData);
        
        ArbiterMod.LOGGER.info("Arbiter Client Initialized. Renderers registered.");
    }
}
