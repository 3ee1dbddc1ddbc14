/*
 * Tags each kind of settlement infrastructure with a block class; the coordinator's area scan
 * tests every block state against all three kinds.
 */
package com.example.defmod.content;

import net.minecraft.class_2244;
import net.minecraft.class_2680;
import net.minecraft.class_3709;
import net.minecraft.class_3710;

public enum InfrastructureType {
    GUARD_POST(class_3709.class),
    SHELTER(class_2244.class),
    ARMORY(class_3710.class);

    private final Class<?> block;

    InfrastructureType(Class<?> block) {
        this.block = block;
    }

    public boolean matches(class_2680 state) {
        // Subclasses of the stored class also match.
        return block.isInstance(state.method_26204());
    }
}
