package tr.prirora.mountsofmayhem.client.anim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.client.renderer.ParchedRenderer;
import tr.prirora.mountsofmayhem.registry.ModItems;

class SpearPoseTest {
    private Minecraft minecraft;
    private LocalPlayer player;
    private ItemStack spear;
    private HumanoidModel<LivingEntity> model;

    @BeforeEach
    void startCharging() {
        minecraft = TestGame.start();
        player = minecraft.f_91074_;
        spear = new ItemStack(ModItems.IRON_SPEAR.get());
        // A plain humanoid model built on the parched layer, which uses the humanoid part names.
        model = new HumanoidModel<>(minecraft.getEntityModels().bakeLayer(ParchedRenderer.LAYER));
        player.setItemInHand(InteractionHand.MAIN_HAND, spear);
        spear.use(minecraft.level, player, InteractionHand.MAIN_HAND);
    }

    /** Poses the right arm as a player renderer does, from the spear's arm pose. */
    private void poseArms(float netHeadYaw, float headPitch) {
        model.rightArmPose = IClientItemExtensions.of(spear).getArmPose(player, InteractionHand.MAIN_HAND, spear);
        model.m_6973_(player, 0.0F, 0.0F, 0.0F, netHeadYaw, headPitch);
    }

    /** The first-person hand's transform when the spear is drawn. */
    private Matrix4f hand(float swing) {
        // Records the pose at the moment the renderer asks for a buffer; nothing is drawn.
        PoseStack poseStack = new PoseStack();
        Matrix4f[] drawnAt = new Matrix4f[1];
        minecraft.getItemInHandRenderer().renderArmWithItem(player, 0.0F, InteractionHand.MAIN_HAND, swing, spear, 0.0F, poseStack,
                type -> {
                    drawnAt[0] = new Matrix4f(poseStack.last().pose());
                    return null;
                }, 15);
        return drawnAt[0];
    }

    @Test
    void chargingPosesTheUsingArmAndTheFirstPersonHand() {
        // With no charge and no swing, the hand's transform is a pure translation.
        Matrix4f atRest = new Matrix4f().translate(0.56F, -0.52F, -0.72F);
        for (int tick = 0; tick < 7; tick++) minecraft.tick();
        assertEquals(MountsOfMayhemArmPoses.SPEAR_CHARGE, IClientItemExtensions.of(spear).getArmPose(player, InteractionHand.MAIN_HAND, spear));
        assertNull(IClientItemExtensions.of(spear).getArmPose(player, InteractionHand.OFF_HAND, spear));

        // Six ticks into the iron spear's 12-tick raise: the first raise phase has lifted the arm 40
        // degrees, the other arm is left alone, and the first-person hand is pitched half its 65.
        poseArms(0.0F, 0.0F);
        // The raise gives -130 degrees, and then 0.8 radian is added back.
        assertEquals(Math.toRadians(-90.0 - 40.0) + 0.8, model.f_102811_.f_104203_, 1.0E-5);
        assertEquals(0.0F, model.f_102812_.f_104203_);
        assertEquals(Math.toRadians(-32.5), hand(0.0F).getEulerAnglesXYZ(new Vector3f()).x, 1.0E-5);

        // Not charging: with no swing the hand stays at rest; in the jab's hold (0.2 to 0.4 of the
        // swing) it is pitched down 70 degrees.
        player.m_5810_();
        assertEquals(atRest, hand(0.0F));
        assertEquals(Math.toRadians(-70.0), hand(0.3F).getEulerAnglesXYZ(new Vector3f()).x, 1.0E-5);
    }

    @Test
    void renderingTheChargingPlayerPosesOnlyItsUsingArm() {
        PlayerRenderer renderer = (PlayerRenderer) minecraft.getEntityRenderer(player);
        // Rendered before any tick, so the charge is at its first tick.
        renderer.m_7392_(player, 0.0F, 0.0F, new PoseStack(), type -> (pose, cube, light, overlay, red, green, blue, alpha) -> {}, 15);
        // At the charge's first tick the right arm is raised to level, then lowered 0.8.
        assertEquals(-Math.PI / 2.0 + 0.8, renderer.getModel().f_102811_.f_104203_, 1.0E-5);
        assertEquals(0.0F, renderer.getModel().f_102812_.f_104203_);
    }

    @ParameterizedTest
    @CsvSource({
        " 90, -90, false,   -120.0,     60.0",
        "-90,  90, false,     30.0,    -60.0",
        "  0,   0, true,  -99.1634,  -5.7296"})
    void armIsClampedBeforeUseOffsets(float netHeadYaw, float headPitch, boolean fallFlying, double pitch, double yaw) {
        // Yaw 90 with pitch -90 gives -120 and 60, and the reverse gives 30 and -60. The arm stops
        // at these limits before the use offsets are added. Fall flying with a level head gives a
        // yaw of -0.1 radian, which is -5.7296 degrees.
        player.setFallFlying(fallFlying);
        poseArms(netHeadYaw, headPitch);
        assertEquals(pitch, Math.toDegrees(model.f_102811_.f_104203_), 1.0E-3);
        assertEquals(yaw, Math.toDegrees(model.f_102811_.f_104204_), 1.0E-3);
    }
}
