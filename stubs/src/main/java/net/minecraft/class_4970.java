// Stand-in for Minecraft's AbstractBlock (class_4970) and its Settings (class_2251): strength and tool requirement.
package net.minecraft;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public float hardness;
        public boolean toolRequired;

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.hardness = block.settings.hardness;
            copy.toolRequired = block.settings.toolRequired;
            return copy;
        }

        public class_2251 method_9632(float strength) {
            hardness = strength;
            return this;
        }

        public class_2251 method_29292() {
            toolRequired = true;
            return this;
        }
    }
}
