// Stand-in for EntityModelLayers.
package net.minecraft;
public class class_5602 {
    public static final class_5601 field_27645 = new class_5601("zombie_villager#inner_armor"), field_27646 = new class_5601("zombie_villager#outer_armor");
}
