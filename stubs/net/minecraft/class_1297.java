// Stand-in for Entity.
package net.minecraft;
import java.util.UUID;
public class class_1297 {
    public final UUID uuid = UUID.randomUUID();
    public class_1299 type;
    public int id;
    public class_243 pos;
    public UUID method_5667() { return uuid; }
    public int method_5628() { return id; }
    public class_1299 method_5864() { return type; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public class_243 method_19538() { return pos; }
}
