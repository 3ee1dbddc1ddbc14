// Stand-in for EntityRendererFactory and its context.
package net.minecraft;
public interface class_5617 {
    record class_5618(class_10197 method_64072) {
        /**
         * Ignores the layer, unlike Minecraft.
         */
        public class_630 method_32167(class_5601 layer) { return new class_630(); }
    }
}
