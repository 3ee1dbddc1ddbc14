// Stand-in for VillagerEntity.
package net.minecraft;
import java.util.*;
public class class_1646 extends class_1297 {
    public class_1297 attacker;
    public boolean baby;
    public final Map<class_1304, class_1799> equipment = new HashMap<>();
    final class_1408 navigation = new class_1408();
    public class_1297 method_6065() { return attacker; }
    public boolean method_6109() { return baby; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, new class_1799(Map.of())); }
    public class_1408 method_5942() { return navigation; }
}
