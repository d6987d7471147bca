// Stand-in for Minecraft 1.20.1 (stubs/): the player's renderer; poses each arm from its hand's item (use animation, then Forge's item extensions), then draws.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class PlayerRenderer extends LivingEntityRenderer<LocalPlayer, HumanoidModel<LocalPlayer>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/player/wide/steve.png");

    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.PLAYER)), 0.5F);
    }

    /**
     * This stub always uses the wide default skin, while Minecraft returns the player's own skin
     * texture.
     */
    @Override
    public ResourceLocation m_5478_(LocalPlayer player) { return TEXTURE; }

    @Override
    public void m_7392_(LocalPlayer player, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        HumanoidModel.ArmPose main = getArmPose(player, InteractionHand.MAIN_HAND);
        HumanoidModel.ArmPose off = getArmPose(player, InteractionHand.OFF_HAND);
        boolean rightHanded = player.m_5737_() == HumanoidArm.RIGHT;
        f_115290_.rightArmPose = rightHanded ? main : off;
        f_115290_.leftArmPose = rightHanded ? off : main;
        super.m_7392_(player, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private static HumanoidModel.ArmPose getArmPose(LocalPlayer player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) return HumanoidModel.ArmPose.EMPTY;
        if (player.m_7655_() == hand && player.m_21212_() > 0) {
            // Only block, bow and spear uses are mapped here, while Minecraft also maps crossbow,
            // spyglass, horn and brush uses and poses a charged crossbow.
            switch (stack.m_41720_().m_6164_(stack)) {
                case BLOCK: return HumanoidModel.ArmPose.BLOCK;
                case BOW: return HumanoidModel.ArmPose.BOW_AND_ARROW;
                case SPEAR: return HumanoidModel.ArmPose.THROW_SPEAR;
                default: break;
            }
        }
        HumanoidModel.ArmPose pose = IClientItemExtensions.of(stack).getArmPose(player, hand, stack);
        return pose != null ? pose : HumanoidModel.ArmPose.ITEM;
    }
}
