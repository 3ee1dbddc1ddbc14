/*
 * Registers the /defensivemod command tree and implements each subcommand against
 * DefensiveWorldState. Most subcommands act on the settlement within 128 blocks of the command
 * source, found by nearest. When none is found they delegate to status, which sends the
 * no-settlement error and returns 0. validate, reload, force_full and clear require permission
 * level 2. The aggressors subcommand also lists every aggressor tracked anywhere in the world,
 * deduplicated across settlements.
 */
package com.example.defmod.command;

import com.example.defmod.content.InfrastructureType;
import com.example.defmod.server.DefenseSettlement;
import com.example.defmod.server.DefensiveWorldState;
import com.example.defmod.server.ServerDefenseCoordinator;
import com.example.defmod.settlement.SettlementState;
import com.example.defmod.threat.AggressorSnapshot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public final class DefenseCommands {
    /**
     * force_full and clear share one handler and pass FULL_DEFENCE and RECOVERY respectively.
     */
    public static void initialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("defensivemod")
                        .then(class_2170.method_9247("status")
                                .executes(context -> status(context.getSource())))
                        .then(class_2170.method_9247("aggressors")
                                .executes(context -> aggressors(context.getSource())))
                        .then(class_2170.method_9247("assignments")
                                .executes(context -> assignments(context.getSource())))
                        .then(class_2170.method_9247("performance")
                                .executes(context -> performance(context.getSource())))
                        .then(class_2170.method_9247("validate")
                                .requires(source -> source.method_9259(2))
                                .executes(context -> validate(context.getSource())))
                        .then(class_2170.method_9247("reload")
                                .requires(source -> source.method_9259(2))
                                .executes(context -> reload(context.getSource())))
                        .then(class_2170.method_9247("force_full")
                                .requires(source -> source.method_9259(2))
                                .executes(context -> force(context.getSource(), SettlementState.FULL_DEFENCE)))
                        .then(class_2170.method_9247("clear")
                                .requires(source -> source.method_9259(2))
                                .executes(context -> force(context.getSource(), SettlementState.RECOVERY)))));
    }

    private static int status(class_2168 source) {
        Optional<DefenseSettlement> settlement = nearest(source);
        if (settlement.isEmpty()) {
            source.method_9213(class_2561.method_43471("message.defensivemod.no_settlement"));
            // A result of 0 marks the command as unsuccessful; the other subcommands reuse this
            // path when no settlement is nearby.
            return 0;
        }
        DefenseSettlement value = settlement.get();
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.status",
                value.id().toString(),
                value.stateMachine().state().name(),
                value.stateMachine().transitionReason(),
                value.anchor().method_23854()), false);
        return 1;
    }

    private static int aggressors(class_2168 source) {
        Optional<DefenseSettlement> settlement = nearest(source);
        if (settlement.isEmpty()) {
            return status(source);
        }
        DefensiveWorldState worldState = DefensiveWorldState.get(source.method_9225());
        // These two counts cover only the nearest settlement, whereas the listing below covers all
        // settlements in the world state.
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.aggressors",
                settlement.get().activeAggressors().size(),
                settlement.get().hostilePlayers().size()), false);

        // An aggressor tracked by several settlements is listed once, preferring the settlement owning its position.
        Map<UUID, TrackedAggressor> trackedById = new LinkedHashMap<>();
        // Sorting by id makes duplicate resolution deterministic because ties never replace an
        // entry. For example, if aggressor X is tracked by settlements A and B (A before B) and B
        // owns X's position, A is stored first and then replaced by B. If X is not loaded, neither
        // candidate is canonical, so A stays.
        worldState.settlements().stream()
                .sorted(Comparator.comparing(DefenseSettlement::id))
                .forEach(owner -> owner.activeAggressors().values().forEach(aggressor -> {
                    TrackedAggressor candidate = new TrackedAggressor(
                            owner,
                            aggressor,
                            source.method_9225().method_14190(aggressor.entityId()));
                    TrackedAggressor existing = trackedById.get(aggressor.entityId());
                    if (existing == null
                            || candidate.canonicalOwner(worldState)
                            && !existing.canonicalOwner(worldState)) {
                        trackedById.put(aggressor.entityId(), candidate);
                    }
                }));

        List<TrackedAggressor> tracked = new ArrayList<>(trackedById.values());
        // Unloaded aggressors report infinite distance, so they sort last. List.sort is stable, so
        // equal distances keep the id-ordered insertion order.
        tracked.sort(Comparator.comparingDouble(trackedAggressor ->
                trackedAggressor.distanceSquared(source)));
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.aggressors_world",
                tracked.size()), false);
        for (TrackedAggressor value : tracked) {
            // The distance is rounded from the squared value; for example, 100 becomes sqrt 100 =
            // 10 and prints as "10 blocks away".
            String location = value.entity() == null
                    ? "unloaded"
                    : value.entity().method_24515().method_23854()
                    + " ("
                    + Math.round(Math.sqrt(value.distanceSquared(source)))
                    + " blocks away)";
            source.method_9226(() -> class_2561.method_43469(
                    "command.defensivemod.aggressor_entry",
                    value.snapshot().entityTypeId(),
                    value.snapshot().entityId().toString().substring(0, 8),
                    location,
                    value.owner().id().toString().substring(0, 8),
                    value.owner().stateMachine().state().name(),
                    value.owner().assignments().size()), false);
        }
        // The result is the number of distinct aggressors listed, which is 0 when none are
        // tracked.
        return tracked.size();
    }

    private static int assignments(class_2168 source) {
        Optional<DefenseSettlement> settlement = nearest(source);
        if (settlement.isEmpty()) {
            return status(source);
        }
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.assignments",
                settlement.get().assignments().size()), false);
        // One line is sent per villager-to-role entry, and the returned value is the entry count.
        settlement.get().assignments().forEach((villager, role) ->
                source.method_9226(() -> class_2561.method_43470("- " + villager + " = " + role.name()), false));
        return settlement.get().assignments().size();
    }

    private static int performance(class_2168 source) {
        Optional<DefenseSettlement> settlement = nearest(source);
        if (settlement.isEmpty()) {
            return status(source);
        }
        DefenseSettlement value = settlement.get();
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.performance",
                value.scansPerformed(),
                value.entitiesClassified(),
                value.pathRequests()), false);
        return 1;
    }

    private static int validate(class_2168 source) {
        Optional<DefenseSettlement> settlement = nearest(source);
        if (settlement.isEmpty()) {
            return status(source);
        }
        DefenseSettlement value = settlement.get();
        // The registered total sums only the guard post, shelter and armory infrastructure lists.
        long registered = value.infrastructure(InfrastructureType.GUARD_POST).size()
                + value.infrastructure(InfrastructureType.SHELTER).size()
                + value.infrastructure(InfrastructureType.ARMORY).size();
        source.method_9226(() -> class_2561.method_43469(
                "command.defensivemod.validate",
                registered,
                value.hostilePlayers().size()), false);
        return 1;
    }

    private static int force(class_2168 source, SettlementState state) {
        class_2338 pos = class_2338.method_49638(source.method_9222());
        // Unlike the read-only commands, this never fails for lack of a settlement: if none lies
        // within 128 blocks, one is created at the source's block position.
        DefenseSettlement settlement = DefensiveWorldState.get(source.method_9225())
                .nearest(pos, 128.0)
                .orElseGet(() -> DefensiveWorldState.get(source.method_9225())
                        .getOrCreate(pos, source.method_9225().method_8510()));
        // The transition is recorded with the current world time and the reason "admin_command",
        // which status later displays.
        settlement.stateMachine().force(state, source.method_9225().method_8510(), "admin_command");
        // Called after the forced transition so the world state reflects the change.
        DefensiveWorldState.get(source.method_9225()).method_80();
        // Passing true here, unlike the read-only commands, sends this feedback wider than the
        // caller.
        source.method_9226(() -> class_2561.method_43469("command.defensivemod.forced", state.name()), true);
        return 1;
    }

    private static int reload(class_2168 source) {
        ServerDefenseCoordinator.reloadConfiguration(source.method_9211());
        source.method_9226(() -> class_2561.method_43471("command.defensivemod.reloaded"), true);
        return 1;
    }

    /**
     * The 128-block radius matches the one used by force, so every subcommand treats the same
     * settlement as nearest.
     */
    private static Optional<DefenseSettlement> nearest(class_2168 source) {
        return DefensiveWorldState.get(source.method_9225())
                .nearest(class_2338.method_49638(source.method_9222()), 128.0);
    }

    private DefenseCommands() {
    }

    /**
     * The entity is null when the aggressor could not be found in the source's world at listing
     * time.
     */
    private record TrackedAggressor(
            DefenseSettlement owner,
            AggressorSnapshot snapshot,
            class_1297 entity) {
        private boolean canonicalOwner(DefensiveWorldState worldState) {
            // An unloaded aggressor can never be canonical because its position is unknown.
            return entity != null && worldState.owns(owner, entity.method_24515());
        }

        private double distanceSquared(class_2168 source) {
            return entity == null
                    ? Double.POSITIVE_INFINITY
                    : source.method_9222().method_1025(entity.method_19538());
        }
    }
}
