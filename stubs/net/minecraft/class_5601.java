// Stand-in for EntityModelLayer.
package net.minecraft;
public record class_5601(String name) {}
