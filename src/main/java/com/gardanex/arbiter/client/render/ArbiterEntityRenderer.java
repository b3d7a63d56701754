package com.gardanex.arbiter.client.render;

import com.gardanex.arbiter.client.ArbiterClientMod;
import com.gardanex.arbiter.client.model.ArbiterEntityModel;
import com.gardanex.arbiter.entity.ArbiterEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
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
    protected boolean method_4055(class_1309 entity) {
        // The cast goes through Object because the parameter is declared as the living type while
        // the mob renderer's check takes the mob type.
        return super.method_4071((class_1308) (Object) entity);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
