// Stand-in for Text.
package net.minecraft;
import java.util.Arrays;
public record class_2561(String key, Object... args) {
    public static class_2561 method_43470(String literal) { return new class_2561(literal); }
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
    /**
     * Key and args stay untranslated; Minecraft formats them.
     */
    public String getString() { return args.length == 0 ? key : key + " " + Arrays.toString(args); }
}
