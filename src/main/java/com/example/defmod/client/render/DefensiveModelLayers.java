/*
 * Inner and outer armor layer constants, both reused from existing class_5602 fields; the private
 * constructor blocks instantiation.
 */
package com.example.defmod.client.render;

import net.minecraft.class_5601;
import net.minecraft.class_5602;

public final class DefensiveModelLayers {
    public static final class_5601 VILLAGER_INNER_ARMOR = class_5602.field_27645;
    public static final class_5601 VILLAGER_OUTER_ARMOR = class_5602.field_27646;

    private DefensiveModelLayers() {
    }
}
