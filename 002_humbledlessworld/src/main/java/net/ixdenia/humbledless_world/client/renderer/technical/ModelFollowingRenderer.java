package net.ixdenia.humbledless_world.client.renderer.technical;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * Helpers for layer models that are drawn over an entity without being its renderer's model, so
 * they follow the entity's body and head.
 */
public class ModelFollowingRenderer {
    /**
     * The renderer has already turned the pose stack by the body's yaw, so the model follows the
     * body through the state it derives its body and arm rotations from: the attack swing,
     * riding and age.
     */
    public static void followBodyRotations(LivingEntity entity, EntityModel<?> model) {
        model.attackTime = entity.attackAnim;
        model.riding = entity.isPassenger();
        model.young = entity.isBaby();
    }

    /**
     * Turns the head part by the head's yaw relative to the body and by the entity's pitch, both
     * converted from degrees to radians.
     */
    public static void followHeadRotations(LivingEntity entity, ModelPart head) {
        // wrapDegrees keeps the difference between -180 and 180: head 350 and body 10 give -20,
        // not 340.
        head.yRot = Mth.wrapDegrees(entity.getYHeadRot() - entity.yBodyRot) * Mth.DEG_TO_RAD;
        // Pitch is taken as is, not relative to the body.
        head.xRot = entity.getXRot() * Mth.DEG_TO_RAD;
    }
}
