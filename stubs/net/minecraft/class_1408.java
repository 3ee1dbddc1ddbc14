// Stand-in for EntityNavigation.
package net.minecraft;
public class class_1408 {
    public class_243 target;
    /**
     * Only stores the target; Minecraft's navigation also computes a path.
     */
    public void method_6337(double x, double y, double z, double speed) { target = new class_243(x, y, z); }
    public void method_6340() { target = null; }
}
