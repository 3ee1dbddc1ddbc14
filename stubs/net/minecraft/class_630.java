// Stand-in for ModelPart.
package net.minecraft;
public class class_630 { public boolean field_3665 = true; }
