// Stand-in for BlockPos.
package net.minecraft;
public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49638(class_243 pos) { return new class_2338((int) Math.floor(pos.x()), (int) Math.floor(pos.y()), (int) Math.floor(pos.z())); }
    public double method_10262(class_2338 other) { return new class_243(method_10263, method_10264, method_10260).method_1025(new class_243(other.method_10263, other.method_10264, other.method_10260)); }
    public String method_23854() { return method_10263 + ", " + method_10264 + ", " + method_10260; }
}
