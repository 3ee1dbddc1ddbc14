/*
 * Thin class_572 subclass, typed on class_10087, that only forwards its root part to the parent
 * constructor.
 */
package com.example.defmod.client.render;

import net.minecraft.class_10087;
import net.minecraft.class_572;
import net.minecraft.class_630;

public class VillagerDefenseArmorModel extends class_572<class_10087> {
    public VillagerDefenseArmorModel(class_630 root) {
        super(root);
    }
}
