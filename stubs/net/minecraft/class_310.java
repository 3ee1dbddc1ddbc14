// Stand-in for MinecraftClient.
package net.minecraft;
public class class_310 {
    static final class_310 client = new class_310();
    public class_1937 field_1687;
    public static class_310 method_1551() { return client; }
}
