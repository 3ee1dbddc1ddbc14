// Stand-in for LivingEntityRenderer.
package net.minecraft;
import java.util.*;
/**
 * Renderer stub whose constructor discards context, model and shadow radius, which the game's
 * renderer keeps.
 */
public class class_922<T, S, M> {
    final List<class_3887<S, M>> features = new ArrayList<>();
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {}
    protected final boolean method_4046(class_3887<S, M> feature) { return features.add(feature); }
}
