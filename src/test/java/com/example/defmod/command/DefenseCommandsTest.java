/*
 * Runs the /defensivemod commands against a scripted world: two villagers (one a baby), a zombie,
 * a player, an attack command, a bell, a bed and a blast furnace, then 100 ticks. Methods run in
 * name order, so performance sees one scan's counters before reload adds a second scan.
 */
package com.example.defmod.command;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import static org.junit.jupiter.api.Assertions.*;

@TestMethodOrder(MethodOrderer.MethodName.class)
class DefenseCommandsTest {
    @BeforeAll
    static void village() {
        Main.start();
        List.of("summon villager 3 64 3", "summon baby_villager 5 64 5", "summon zombie 10 64 10", "summon player 8 64 8", "attack 4 1",
                "setblock 2 64 2 bell", "setblock 6 64 6 bed", "setblock 0 64 6 blast_furnace", "tick 100").forEach(Main::run);
    }

    static String run(String command) {
        return String.join("\n", Main.run("/defensivemod " + command));
    }

    /**
     * Runs a command from (x, 64, x) at level 4, so tests can work far from the village.
     */
    static String runAt(MinecraftServer server, int x, String command) {
        List<String> output = new ArrayList<>();
        Main.dispatcher.execute("defensivemod " + command, new class_2168(server, Main.world, new class_243(x, 64, x), 4, output));
        return String.join("\n", output);
    }

    @Test
    void aggressors() {
        assertTrue(run("aggressors").matches("(?s).*\\[1, 1]\n.*\\[1]\n.*\\[minecraft:zombie, .{8}, 10, 64, 10 \\(14 blocks away\\), .*"));
    }

    @Test
    void assignments() {
        // Entity 1 at (3,64,3) guards the bell at (2,64,2), with target (2.5,64,2.5); baby 2 goes
        // to the bed at (6,64,6).
        assertTrue(run("assignments").matches(".*\\[2]\n- .* = GUARD\n- .* = CHILD"));
        assertEquals(new class_243(2.5, 64, 2.5), ((class_1646) Main.world.method_8469(1)).method_5942().target);
        assertEquals(new class_243(6.5, 64, 6.5), ((class_1646) Main.world.method_8469(2)).method_5942().target);
    }

    @Test
    void forceFullAndClear() {
        runAt(Main.server, 5000, "force_full");
        runAt(Main.server, 5000, "clear");
        assertTrue(runAt(Main.server, 5000, "status").endsWith("RECOVERY, admin_command, 5000, 64, 5000]"));
    }

    @Test
    void performance() {
        // Matches one scan, four owned entities (both villagers, the zombie and the player) and
        // two moves, for the guard and the child.
        assertEquals("command.defensivemod.performance [1, 4, 2]", run("performance"));
    }

    @Test
    void reload(@TempDir Path dir) throws Exception {
        // An interval of 20 puts one more scan in the next 20 ticks, doubling each counter.
        Files.writeString(Files.createDirectory(dir.resolve("config")).resolve("defensivemod.properties"), "scan_interval=20");
        runAt(new MinecraftServer(dir), 0, "reload");
        Main.run("tick 20");
        assertEquals("command.defensivemod.performance [2, 8, 4]", run("performance"));
    }

    @Test
    void status() {
        // -5000 lies far outside the 32 owner radius.
        assertEquals("message.defensivemod.no_settlement", runAt(Main.server, -5000, "status"));
        assertTrue(run("status").endsWith("FULL_DEFENCE, threat_detected, 3, 64, 3]"));
    }

    @Test
    void validate() {
        assertEquals("command.defensivemod.validate [3, 1]", run("validate"));
    }
}
