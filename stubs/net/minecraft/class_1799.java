// Stand-in for ItemStack.
package net.minecraft;
import java.util.Map;
public record class_1799(Map<Object, Object> components) {
    public <T> T method_57824(Object type) { return (T) components.get(type); }
}
