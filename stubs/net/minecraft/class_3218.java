// Stand-in for ServerWorld.
package net.minecraft;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
public class class_3218 extends class_1937 {
    final class_26 states = new class_26();
    final MinecraftServer server;
    public class_3218(MinecraftServer server) { this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return states; }
    public Iterable<class_1297> method_27909() { return entities; }
    public class_1297 method_14190(UUID uuid) { return entities.stream().filter(entity -> entity.uuid.equals(uuid)).findFirst().orElse(null); }
}
