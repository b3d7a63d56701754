// Stand-in for Minecraft's MobEntityRenderer (class_927): a model and the mob label rule.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    public final M field_4737;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
    }

    protected boolean method_4055(T entity) {
        return entity.customName != null;
    }

    protected boolean method_4071(T entity) {
        return entity.customName != null && !entity.invisible;
    }
}
