// Stand-in for EquipmentRenderer.
package net.minecraft;
public class class_10197 {
    public void method_64077(class_10186.class_10190 layer, Object modelId, Object model, class_1799 stack, class_4587 matrices, class_4597 vertexConsumers, int light) {}
}
