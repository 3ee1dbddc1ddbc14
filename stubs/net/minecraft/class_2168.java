// Stand-in for ServerCommandSource.
package net.minecraft;
import java.util.*;
import java.util.function.*;
import net.minecraft.server.MinecraftServer;
public record class_2168(MinecraftServer method_9211, class_3218 method_9225, class_243 method_9222, int level, List<String> output) {
    public boolean method_9259(int required) { return level >= required; }
    /**
     * Ignores broadcast; Minecraft may also relay feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcast) { method_9213(feedback.get()); }
    public void method_9213(class_2561 text) { System.out.println(text.getString()); output.add(text.getString()); }
}
