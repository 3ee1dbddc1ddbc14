// Stand-in for MinecraftServer.
package net.minecraft.server;
import java.nio.file.Path;
public record MinecraftServer(Path method_3831) {}
