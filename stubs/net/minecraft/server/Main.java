// Stand-in for the game's server Main.
package net.minecraft.server;
import com.example.defmod.DefensiveMod;
import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
/**
 * Unlike the game's server entry point, this reads console lines: start initializes the mod and
 * registers its commands, then run handles summon, setblock, attack and tick itself and passes
 * other lines to the dispatcher.
 */
public class Main {
    public static final MinecraftServer server = new MinecraftServer(Path.of(""));
    public static final class_3218 world = new class_3218(server);
    public static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public static void main(String[] args) {
        start();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            try { run(console.nextLine()); } catch (RuntimeException e) { System.out.println(e); }
        }
    }
    public static void start() {
        new DefensiveMod().onInitialize();
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
    }
    public static List<String> run(String line) {
        String[] words = line.split(" ");
        // Any word that is not an integer becomes 1.
        int[] numbers = Arrays.stream(words).mapToInt(word -> word.matches("-?\\d+") ? Integer.parseInt(word) : 1).toArray();
        List<String> output = new ArrayList<>();
        switch (words[0]) {
            case "summon" -> {
                class_1297 entity = words[1].equals("zombie") ? new class_1588() : words[1].equals("player") ? new class_1657() : new class_1646();
                if (entity instanceof class_1646 villager) villager.baby = words[1].startsWith("baby_");
                entity.type = new class_1299("minecraft:" + words[1].replace("baby_", ""));
                entity.pos = new class_243(numbers[2], numbers[3], numbers[4]);
                world.method_8649(entity);
                System.out.println(entity.id);
            }
            case "setblock" -> world.method_8501(new class_2338(numbers[1], numbers[2], numbers[3]), new class_2680(words[4].equals("bed") ? new class_2244() : words[4].equals("bell") ? new class_3709() : new class_3710()));
            case "attack" -> ((class_1646) world.method_8469(numbers[2])).attacker = world.method_8469(numbers[1]);
            case "tick" -> {
                for (int i = words.length > 1 ? numbers[1] : 1; i > 0; i--) {
                    world.time++;
                    ServerTickEvents.END_WORLD_TICK.listeners.forEach(listener -> listener.onEndTick(world));
                }
            }
            default -> dispatcher.execute(line.replaceFirst("^/", ""), new class_2168(server, world, new class_243(0, 64, 0), 4, output));
        }
        return output;
    }
}
