// Stand-in for Minecraft's EntityRendererFactory (class_5617) and its Context (class_5618), which bakes registered model layers.
package net.minecraft;

import java.util.function.Function;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    class class_5618 {
        private final Function<class_5601, class_630> baker;

        public class_5618(Function<class_5601, class_630> baker) {
            this.baker = baker;
        }

        public class_630 method_32167(class_5601 layer) {
            return baker.apply(layer);
        }
    }
}
