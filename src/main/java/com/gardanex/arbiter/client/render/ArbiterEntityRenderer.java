package com.gardanex.arbiter.client.render;

import com.gardanex.arbiter.client.ArbiterClientMod;
import com.gardanex.arbiter.client.model.ArbiterEntityModel;
import com.gardanex.arbiter.entity.ArbiterEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Renders the entity with the baked layer model, a fixed texture and a shadow radius of 0.5.
 */
public class ArbiterEntityRenderer extends class_927<ArbiterEntity, ArbiterEntityModel> {

    public ArbiterEntityRenderer(class_5617.class_5618 context) {
        super(context, new ArbiterEntityModel(context.method_32167(ArbiterClientMod.ARBITER_MODEL_LAYER)), 0.5f);
    }

    @Override
    public class_2960 method_3931(ArbiterEntity entity) {
        return new class_2960("arbiter", "textures/entity/arbiter_cube.png");
    }
    
    // Both label checks defer to the mob renderer's rule
    @Override
    protected boolean method_4055(ArbiterEntity entity) {
        // Each check takes the entity type the renderer is bound to, as the mob renderer's does.
        return super.method_4071(entity);
    }

    @Override
    protected boolean method_3921(ArbiterEntity entity) {
        return super.method_4071(entity);
    }
}
