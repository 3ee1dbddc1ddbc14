// Stand-in for EquippableComponent.
package net.minecraft;
import java.util.Optional;
public record class_10192(class_1304 comp_3174, Optional<Object> comp_3176) {}
