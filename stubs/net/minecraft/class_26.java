// Stand-in for PersistentStateManager.
package net.minecraft;
import java.util.*;
public class class_26 {
    final Map<String, class_18> states = new HashMap<>();
    /**
     * Never reads saved files, unlike Minecraft.
     */
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) { return (T) states.computeIfAbsent(id, key -> type.constructor().get()); }
}
