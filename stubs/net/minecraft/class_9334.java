// Stand-in for DataComponentTypes.
package net.minecraft;
/**
 * A plain string here; the real field holds a component type.
 */
public class class_9334 { public static final Object field_54196 = "equippable"; }
