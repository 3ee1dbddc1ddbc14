// Stand-in for VillagerEntityRenderer.
package net.minecraft;
/**
 * Adds no feature layers, unlike the game's villager renderer.
 */
public class class_963 extends class_922<class_1646, class_10080, class_620> {
    public class_963(class_5617.class_5618 context) { super(context, new class_620(), 0.5f); }
}
