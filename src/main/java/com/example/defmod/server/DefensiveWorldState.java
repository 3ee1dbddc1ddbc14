/*
 * class_18 subclass holding a world's settlement list under the id "defensivemod". A position
 * belongs to the nearest anchor within OWNER_RADIUS; getOrCreate adds a settlement anchored at the
 * position when none is that close, then calls method_80.
 */
package com.example.defmod.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public final class DefensiveWorldState extends class_18 {
    private static final double OWNER_RADIUS = 32.0;
    private static final class_18.class_8645<DefensiveWorldState> TYPE =
            new class_18.class_8645<>(DefensiveWorldState::new, null, null);

    private final List<DefenseSettlement> settlements = new ArrayList<>();

    public static DefensiveWorldState get(class_3218 world) {
        return world.method_17983().method_17924(TYPE, "defensivemod");
    }

    public List<DefenseSettlement> settlements() {
        return settlements;
    }

    /**
     * Compares squared distances, which is why radius is squared, and is empty when no anchor is
     * in range. Example: with an anchor at (0,64,0) and pos (20,64,20), 800 ≤ 1024, so it matches.
     */
    public Optional<DefenseSettlement> nearest(class_2338 pos, double radius) {
        return settlements.stream()
                .filter(settlement -> settlement.anchor().method_10262(pos) <= radius * radius)
                .min(Comparator.comparingDouble(settlement -> settlement.anchor().method_10262(pos)));
    }

    public DefenseSettlement getOrCreate(class_2338 pos, long time) {
        return nearest(pos, OWNER_RADIUS).orElseGet(() -> {
            DefenseSettlement settlement = new DefenseSettlement(pos, time);
            settlements.add(settlement);
            method_80();
            return settlement;
        });
    }

    /**
     * False when pos is in range of no anchor or lies closer to another one, so overlapping
     * settlements never both own a position.
     */
    public boolean owns(DefenseSettlement settlement, class_2338 pos) {
        return nearest(pos, OWNER_RADIUS).orElse(null) == settlement;
    }
}
