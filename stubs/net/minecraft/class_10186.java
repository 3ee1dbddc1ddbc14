// Stand-in for EquipmentModel.
package net.minecraft;
public class class_10186 { public enum class_10190 { field_54125, field_54126 } }
