// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Arm poses for holding and charging a crossbow. */
public class AnimationUtils {
    public static void animateCrossbowHold(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
        ModelPart main = rightHanded ? rightArm : leftArm, off = rightHanded ? leftArm : rightArm;
        main.yRot = (rightHanded ? -0.3F : 0.3F) + head.yRot;
        off.yRot = (rightHanded ? 0.6F : -0.6F) + head.yRot;
        main.xRot = -((float) Math.PI / 2F) + head.xRot + 0.1F;
        off.xRot = -1.5F + head.xRot;
    }

    /** The draw fraction follows the ticks the item has been in use, full after 25 ticks. */
    public static void animateCrossbowCharge(ModelPart rightArm, ModelPart leftArm, LivingEntity entity, boolean rightHanded) {
        ModelPart main = rightHanded ? rightArm : leftArm, off = rightHanded ? leftArm : rightArm;
        // Fixed 25 ticks; Minecraft uses the crossbow's charge duration.
        float charge = Math.min(entity.getTicksUsingItem() / 25.0F, 1.0F);
        main.yRot = rightHanded ? -0.8F : 0.8F;
        main.xRot = -0.97079635F;
        off.xRot = main.xRot;
        off.yRot = (rightHanded ? 0.4F : -0.4F) + charge * (rightHanded ? 0.45F : -0.45F);
        off.xRot = main.xRot - charge * 0.3F;
    }
}
