/*
 * Runs the defence logic after each world tick. Every scanInterval units of world time
 * (config/defensivemod.properties, default 100) it gives each villager a settlement, then rescans
 * every settlement. Owned entities become aggressors, villagers or hostile players, nearby
 * infrastructure blocks are recorded, and the threat flag drives the state machine. Only in
 * FULL_DEFENCE are roles assigned and villagers moved. scanInterval is static and shared by all
 * worlds.
 */
package com.example.defmod.server;

import com.example.defmod.content.InfrastructureType;
import com.example.defmod.settlement.DefenseRole;
import com.example.defmod.settlement.SettlementState;
import com.example.defmod.shelter.ShelterFallbackPolicy;
import com.example.defmod.threat.AggressorSnapshot;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerDefenseCoordinator {
    /**
     * Shared by every world; tick reloads the configuration while this is zero.
     */
    private static long scanInterval;

    public static void initialize() {
        ServerTickEvents.END_WORLD_TICK.register(ServerDefenseCoordinator::tick);
    }

    /**
     * A missing file or key gives 100; read failures are rethrown unchecked, and a non-numeric
     * value throws NumberFormatException.
     */
    public static void reloadConfiguration(MinecraftServer server) {
        Path file = server.method_3831().resolve("config/defensivemod.properties");
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        scanInterval = Long.parseLong(properties.getProperty("scan_interval", "100"));
    }

    private static void tick(class_3218 world) {
        if (scanInterval == 0) {
            reloadConfiguration(world.method_8503());
        }
        long time = world.method_8510();
        if (time % scanInterval != 0) {
            return;
        }
        DefensiveWorldState state = DefensiveWorldState.get(world);
        // A villager more than 32 from every anchor founds a settlement at its own block; later
        // villagers near it in the same pass join that one.
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1646) {
                state.getOrCreate(entity.method_24515(), time);
            }
        }
        for (DefenseSettlement settlement : state.settlements()) {
            scan(world, state, settlement, time);
        }
    }

    /**
     * Per-scan collections are cleared first, so entities and blocks that have left drop out; the
     * three counters keep accumulating.
     */
    private static void scan(class_3218 world, DefensiveWorldState state, DefenseSettlement settlement, long time) {
        settlement.scansPerformed().incrementAndGet();
        settlement.activeAggressors().clear();
        settlement.hostilePlayers().clear();
        settlement.assignments().clear();
        settlement.infrastructureByType().clear();
        List<class_1646> villagers = new ArrayList<>();
        for (class_1297 entity : world.method_27909()) {
            // Each entity counts for at most one settlement, the one with its nearest in-range
            // anchor; entitiesClassified counts only these entities.
            if (!state.owns(settlement, entity.method_24515())) {
                continue;
            }
            settlement.entitiesClassified().incrementAndGet();
            if (entity instanceof class_1588) {
                settlement.activeAggressors().put(entity.method_5667(), new AggressorSnapshot(
                        entity.method_5667(), class_1299.method_5890(entity.method_5864()).toString()));
            } else if (entity instanceof class_1646 villager) {
                villagers.add(villager);
                // The player is recorded even when standing outside the settlement.
                if (villager.method_6065() instanceof class_1657 player) {
                    settlement.hostilePlayers().add(player.method_5667());
                }
            }
        }
        class_2338 anchor = settlement.anchor();
        // This box means 65*17*65 = 71,825 block reads around the anchor per settlement per scan.
        for (int x = -32; x <= 32; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -32; z <= 32; z++) {
                    class_2338 pos = new class_2338(anchor.method_10263() + x, anchor.method_10264() + y, anchor.method_10260() + z);
                    class_2680 block = world.method_8320(pos);
                    for (InfrastructureType type : InfrastructureType.values()) {
                        if (type.matches(block)) {
                            settlement.infrastructure(type).add(pos);
                        }
                    }
                }
            }
        }
        // The settlement is threatened when any aggressor or hostile player was found; method_80
        // runs only when update reports a phase change.
        if (settlement.stateMachine().update(
                !settlement.activeAggressors().isEmpty() || !settlement.hostilePlayers().isEmpty(), time)) {
            state.method_80();
        }
        // Outside FULL_DEFENCE, assignments stay empty after the clear and navigation is not
        // touched.
        if (settlement.stateMachine().state() == SettlementState.FULL_DEFENCE) {
            assign(settlement, villagers);
        }
    }

    /**
     * Babies (method_6109) become CHILD; others become GUARD if any guard post exists, else
     * CIVILIAN. Guards head to their nearest post, so several can share one. The rest go to the
     * nearest shelter when ShelterFallbackPolicy answers MOVE_TO_SHELTER; otherwise method_6340 is
     * called on their navigation.
     */
    private static void assign(DefenseSettlement settlement, List<class_1646> villagers) {
        List<class_2338> posts = settlement.infrastructure(InfrastructureType.GUARD_POST);
        List<class_2338> shelters = settlement.infrastructure(InfrastructureType.SHELTER);
        for (class_1646 villager : villagers) {
            DefenseRole role = villager.method_6109() ? DefenseRole.CHILD : posts.isEmpty() ? DefenseRole.CIVILIAN : DefenseRole.GUARD;
            settlement.assignments().put(villager.method_5667(), role);
            if (role == DefenseRole.GUARD) {
                moveTo(settlement, villager, nearest(posts, villager));
            } else if (ShelterFallbackPolicy.unpairedCivilian(!shelters.isEmpty()) == ShelterFallbackPolicy.Action.MOVE_TO_SHELTER) {
                moveTo(settlement, villager, nearest(shelters, villager));
            } else {
                villager.method_5942().method_6340();
            }
        }
    }

    /**
     * Ties go to the earliest scanned position because Collections.min keeps the first minimum; an
     * empty list throws.
     */
    private static class_2338 nearest(List<class_2338> positions, class_1646 villager) {
        return Collections.min(positions, Comparator.comparingDouble(villager.method_24515()::method_10262));
    }

    private static void moveTo(DefenseSettlement settlement, class_1646 villager, class_2338 target) {
        // Aims at the block centre horizontally: a post at (2,64,2) gives (2.5, 64, 2.5). Each
        // call counts one path request.
        villager.method_5942().method_6337(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, 0.6);
        settlement.pathRequests().incrementAndGet();
    }

    private ServerDefenseCoordinator() {
    }
}
