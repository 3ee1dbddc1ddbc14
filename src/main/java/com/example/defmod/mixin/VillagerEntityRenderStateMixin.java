/*
 * Adds an entity id field to class_10080 through DefensiveRenderStateAccess;
 * VillagerEntityRendererMixin fills it after each state update, so render code can tell which
 * entity a state came from.
 */
package com.example.defmod.mixin;

import com.example.defmod.client.DefensiveRenderStateAccess;

import net.minecraft.class_10080;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10080.class)
public class VillagerEntityRenderStateMixin implements DefensiveRenderStateAccess {
    @Unique
    private int defensivemod$entityId;

    @Override
    public int defensivemod$getEntityId() {
        return defensivemod$entityId;
    }

    @Override
    public void defensivemod$setEntityId(int entityId) {
        defensivemod$entityId = entityId;
    }
}
