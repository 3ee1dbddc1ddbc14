// Stand-in for PersistentState.
package net.minecraft;
import java.util.function.Supplier;
public abstract class class_18 {
    public boolean dirty;
    public void method_80() { dirty = true; }
    public record class_8645<T extends class_18>(Supplier<T> constructor, Object reader, Object dataFixType) {}
}
