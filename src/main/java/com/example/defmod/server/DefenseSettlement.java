/*
 * Record for one settlement: its anchor, its state machine, the latest scan's aggressors, hostile
 * players, role assignments and infrastructure positions, plus three counters. The coordinator
 * clears and refills the collections on every scan, while the counters keep accumulating across
 * scans.
 */
package com.example.defmod.server;

import com.example.defmod.content.InfrastructureType;
import com.example.defmod.settlement.DefenseRole;
import com.example.defmod.settlement.SettlementStateMachine;
import com.example.defmod.threat.AggressorSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_2338;

public record DefenseSettlement(
        UUID id,
        class_2338 anchor,
        SettlementStateMachine stateMachine,
        Map<UUID, AggressorSnapshot> activeAggressors,
        Set<UUID> hostilePlayers,
        Map<UUID, DefenseRole> assignments,
        Map<InfrastructureType, List<class_2338>> infrastructureByType,
        AtomicLong scansPerformed,
        AtomicLong entitiesClassified,
        AtomicLong pathRequests) {
    /**
     * Gives a random id, a PEACEFUL machine starting at time and empty mutable collections; the
     * LinkedHashMap keeps assignments in insertion order.
     */
    public DefenseSettlement(class_2338 anchor, long time) {
        this(UUID.randomUUID(), anchor, new SettlementStateMachine(time), new HashMap<>(), new HashSet<>(),
                new LinkedHashMap<>(), new HashMap<>(), new AtomicLong(), new AtomicLong(), new AtomicLong());
    }

    /**
     * Stores an empty list on first request, so callers can add straight to the result.
     */
    public List<class_2338> infrastructure(InfrastructureType type) {
        return infrastructureByType.computeIfAbsent(type, key -> new ArrayList<>());
    }
}
