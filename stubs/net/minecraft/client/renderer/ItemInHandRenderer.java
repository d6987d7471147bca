// Stand-in for Minecraft 1.20.1 (stubs/): draws held items, in third person and in the first-person hand.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInHandRenderer {
    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffer, int light) {
        // Only a buffer is fetched and nothing is drawn, unlike Minecraft, which renders the
        // item's model.
        if (!stack.m_41619_()) buffer.m_6299_(RenderType.item(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
    }

    /** The first-person hand: the item's extensions may move it, else the default offset applies. */
    public void renderArmWithItem(LocalPlayer player, float partialTick, InteractionHand hand, float swingProgress, ItemStack stack,
            float equipProgress, PoseStack poseStack, MultiBufferSource buffer, int light) {
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
        poseStack.pushPose();
        if (!IClientItemExtensions.of(stack).applyForgeHandTransform(poseStack, player, arm, stack, partialTick, equipProgress, swingProgress)) {
            // Minecraft also lowers the hand by the equip progress, which this stub ignores.
            poseStack.m_252880_(arm == HumanoidArm.RIGHT ? 0.56F : -0.56F, -0.52F, -0.72F);
        }
        renderItem(player, stack, arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                arm == HumanoidArm.LEFT, poseStack, buffer, light);
        poseStack.popPose();
    }
}
