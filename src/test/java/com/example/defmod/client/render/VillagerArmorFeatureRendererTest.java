/*
 * Checks which layers and model parts VillagerArmorFeatureRenderer draws. A villager with
 * equipment in every slot is added to the world, so it gets id 1, matching the render state. The
 * renderer then runs twice, the second time with field_53457 set, and a recording class_10197 logs
 * every draw.
 */
package com.example.defmod.client.render;

import com.example.defmod.client.DefensiveRenderStateAccess;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.*;

class VillagerArmorFeatureRendererTest {
    // Stands for the mixin.
    static class State extends class_10080 implements DefensiveRenderStateAccess {
        /**
         * 1 is the id that method_8649 gives the first entity added.
         */
        int entityId = 1;
        public int defensivemod$getEntityId() { return entityId; }
        public void defensivemod$setEntityId(int entityId) { this.entityId = entityId; }
    }

    @Test
    void drawsChestLegsAndFeet() {
        List<Object> models = new ArrayList<>();
        List<String> drawn = new ArrayList<>();
        var context = new class_5617.class_5618(new class_10197() {
            public void method_64077(class_10186.class_10190 layer, Object id, Object model, class_1799 stack, class_4587 matrices, class_4597 consumers, int light) {
                var parts = (class_572<?>) model;
                if (!models.contains(model)) models.add(model);
                // Logs the layer, the model's index by first appearance, and the visibility of
                // four parts at draw time.
                drawn.add(layer + " " + models.indexOf(model) + parts.field_3398.field_3665 + parts.field_3391.field_3665 + parts.field_3392.field_3665 + parts.field_3397.field_3665);
            }
        });
        var villager = new class_1646();
        for (var slot : class_1304.values()) {
            villager.equipment.put(slot, new class_1799(Map.of(class_9334.field_54196, new class_10192(slot, Optional.of(slot)))));
        }
        class_310.method_1551().field_1687 = new class_1937();
        class_310.method_1551().field_1687.method_8649(villager);
        var state = new State();
        var renderer = new VillagerArmorFeatureRenderer(new class_963(context), context);
        renderer.method_4199(null, null, 0, state, 0, 0);
        state.field_53457 = true;
        renderer.method_4199(null, null, 0, state, 0, 0);
        // The first render makes two draws with different models; the second makes only one, with
        // other parts visible.
        assertEquals(List.of("field_54125 0falsetruefalsefalse", "field_54126 1falsetruetruetrue", "field_54125 0falsefalsetruetrue"), drawn);
    }
}
