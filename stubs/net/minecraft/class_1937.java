// Stand-in for World.
package net.minecraft;
import java.util.*;
public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    public long time;
    public long method_8510() { return time; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, new class_2680(new class_2248())); }
    public class_1297 method_8469(int id) { return entities.stream().filter(entity -> entity.id == id).findFirst().orElse(null); }
    /**
     * Sets the id to the list size; Minecraft assigns ids at entity creation.
     */
    public void method_8649(class_1297 entity) { entities.add(entity); entity.id = entities.size(); }
    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
}
