// Stand-in for VillagerResemblingModel.
package net.minecraft;
public class class_620 {}
