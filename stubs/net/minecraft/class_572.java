// Stand-in for BipedEntityModel.
package net.minecraft;
import java.util.List;
public class class_572<T> {
    public final class_630 field_3398 = new class_630(), field_3394 = new class_630(), field_3391 = new class_630(), field_3392 = new class_630(), field_3397 = new class_630();
    /**
     * Ignores root; Minecraft takes the parts from it.
     */
    public class_572(class_630 root) {}
    public void method_17087(T state) {}
    public void method_2805(boolean visible) { List.of(field_3398, field_3394, field_3391, field_3392, field_3397).forEach(part -> part.field_3665 = visible); }
}
