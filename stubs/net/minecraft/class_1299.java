// Stand-in for EntityType.
package net.minecraft;
public record class_1299(String id) {
    public static Object method_5890(class_1299 type) { return type.id; }
}
