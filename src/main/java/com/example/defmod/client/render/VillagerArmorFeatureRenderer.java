/*
 * Draws armor on villager-like entities as a client-only render feature layer. method_4199 looks
 * up the live entity through the id that DefensiveRenderStateAccess exposes on the render state,
 * and it only goes on when that entity is a class_1646. It then builds one class_10087 for the
 * frame and calls renderArmor for three slots in turn. renderArmor checks the stack's equippable
 * component, chooses the inner or outer model, poses it, and narrows its visible parts with
 * setVisible. It then hands the model to the shared equipmentRenderer along with the matching
 * layer type.
 */
package com.example.defmod.client.render;

import com.example.defmod.client.DefensiveRenderStateAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10080;
import net.minecraft.class_10087;
import net.minecraft.class_10186;
import net.minecraft.class_10192;
import net.minecraft.class_10197;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_620;
import net.minecraft.class_9334;
import net.minecraft.class_963;

@Environment(EnvType.CLIENT)
public final class VillagerArmorFeatureRenderer extends class_3887<class_10080, class_620> {
    /**
     * Used only for slot field_6172; outerModel serves every other slot. Both instances are reused
     * across entities and frames, so each call overwrites their pose and part visibility.
     */
    private final VillagerDefenseArmorModel innerModel;
    private final VillagerDefenseArmorModel outerModel;
    private final class_10197 equipmentRenderer;

    public VillagerArmorFeatureRenderer(
            class_963 renderer,
            class_5617.class_5618 context) {
        super(renderer);
        this.innerModel = new VillagerDefenseArmorModel(context.method_32167(DefensiveModelLayers.VILLAGER_INNER_ARMOR));
        this.outerModel = new VillagerDefenseArmorModel(context.method_32167(DefensiveModelLayers.VILLAGER_OUTER_ARMOR));
        this.equipmentRenderer = context.method_64072();
    }

    @Override
    public void method_4199(
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_10080 state,
            float limbAngle,
            float limbDistance) {
        // Nothing is drawn when either of these two flags on the render state is true.
        if (state.field_53333 || state.field_53457) return;
        class_310 client = class_310.method_1551();
        // The render state carries only an entity id, so the live entity must come from the client
        // world; with no world present there is nothing to look up.
        if (client.field_1687 == null) return;
        class_1297 entity = client.field_1687.method_8469(
                ((DefensiveRenderStateAccess) state).defensivemod$getEntityId());
        // A null lookup result (stale id or entity not present) also fails this instanceof, so it
        // is skipped rather than dereferenced.
        if (!(entity instanceof class_1646 villager)) return;
        // One armor state is built per frame and shared by the three slot calls below.
        class_10087 armorState = armorState(state);
        renderArmor(
                matrices,
                vertexConsumers,
                light,
                armorState,
                villager.method_6118(class_1304.field_6174),
                class_1304.field_6174);
        renderArmor(
                matrices,
                vertexConsumers,
                light,
                armorState,
                villager.method_6118(class_1304.field_6172),
                class_1304.field_6172);
        renderArmor(
                matrices,
                vertexConsumers,
                light,
                armorState,
                villager.method_6118(class_1304.field_6166),
                class_1304.field_6166);
    }

    private void renderArmor(
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_10087 state,
            class_1799 stack,
            class_1304 slot) {
        class_10192 equippable = stack.method_57824(class_9334.field_54196);
        // A stack is drawn only when its equippable slot matches the slot being rendered and its
        // optional asset id is present; an item whose equippable slot differs from this one
        // renders nothing.
        if (equippable == null || equippable.comp_3174() != slot || equippable.comp_3176().isEmpty()) {
            return;
        }
        VillagerDefenseArmorModel model = slot == class_1304.field_6172
                ? innerModel
                : outerModel;
        // The pose is applied on every call because the model instance is shared with other
        // entities and earlier slots.
        model.method_17087(state);
        setVisible(model, slot);
        // The layer type follows the same test as the model choice. orElseThrow cannot throw here
        // because the guard above already returned on an empty optional.
        equipmentRenderer.method_64077(
                slot == class_1304.field_6172
                        ? class_10186.class_10190.field_54126
                        : class_10186.class_10190.field_54125,
                equippable.comp_3176().orElseThrow(),
                model,
                stack,
                matrices,
                vertexConsumers,
                light);
    }

    private static void setVisible(class_572<class_10087> model, class_1304 slot) {
        // Hiding every part first matters because the model is shared. Without this, parts enabled
        // for an earlier slot would still be drawn for this one.
        model.method_2805(false);
        // For example, field_6172 shows field_3391, field_3392 and field_3397, while field_6166
        // shows only field_3392 and field_3397.
        switch (slot) {
            case field_6169 -> {
                model.field_3398.field_3665 = true;
                model.field_3394.field_3665 = true;
            }
            case field_6174 -> model.field_3391.field_3665 = true;
            case field_6172 -> {
                model.field_3391.field_3665 = true;
                model.field_3392.field_3665 = true;
                model.field_3397.field_3665 = true;
            }
            case field_6166 -> {
                model.field_3392.field_3665 = true;
                model.field_3397.field_3665 = true;
            }
            // Any other slot leaves every part hidden, so the renderer call draws no geometry.
            default -> {
            }
        }
    }

    private static class_10087 armorState(class_10080 source) {
        // A fresh object per call keeps values from leaking between entities; fields not copied
        // below keep their constructor defaults.
        class_10087 state = new class_10087();
        state.field_53328 = source.field_53328;
        state.field_53446 = source.field_53446;
        state.field_53447 = source.field_53447;
        state.field_53448 = source.field_53448;
        state.field_53450 = source.field_53450;
        state.field_53451 = source.field_53451;
        state.field_53453 = source.field_53453;
        state.field_53454 = source.field_53454;
        state.field_53457 = source.field_53457;
        state.field_53334 = source.field_53334;
        state.field_53636 = source.field_53606;
        return state;
    }
}
