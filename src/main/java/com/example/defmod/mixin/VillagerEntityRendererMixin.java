/*
 * Hooks the class_963 renderer twice. After its constructor it adds a
 * VillagerArmorFeatureRenderer, and after method_62354 it copies the entity's method_5628 id into
 * the render state, so code holding only the state can identify the entity.
 */
package com.example.defmod.mixin;

import com.example.defmod.client.DefensiveRenderStateAccess;
import com.example.defmod.client.render.VillagerArmorFeatureRenderer;

import net.minecraft.class_10080;
import net.minecraft.class_1646;
import net.minecraft.class_5617;
import net.minecraft.class_620;
import net.minecraft.class_922;
import net.minecraft.class_963;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_963.class)
public abstract class VillagerEntityRendererMixin extends class_922<class_1646, class_10080, class_620> {
    /**
     * Present only because the class_922 superclass needs it to compile; Mixin discards
     * constructors of mixin classes.
     */
    protected VillagerEntityRendererMixin(class_5617.class_5618 context, class_620 model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void defensivemod$addArmor(class_5617.class_5618 context, CallbackInfo info) {
        // The double cast gets past the mixin's declared superclass; at runtime this is the
        // class_963 instance.
        method_4046(new VillagerArmorFeatureRenderer((class_963) (Object) this, context));
    }

    @Inject(method = "method_62354(Lnet/minecraft/class_1646;Lnet/minecraft/class_10080;F)V", at = @At("TAIL"), remap = false)
    private void defensivemod$storeEntityId(class_1646 villager, class_10080 state, float tickDelta, CallbackInfo info) {
        ((DefensiveRenderStateAccess) state).defensivemod$setEntityId(villager.method_5628());
    }
}
