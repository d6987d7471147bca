/*
 * Renders freshly spawned mobs through the client's entity renderers and records which textures
 * each render asks for and how many cubes it draws. Each recorded .png must exist as a resource.
 * The test checks the nautilus plain and then saddled and armoured, the zombie nautilus outside
 * and inside warm ocean, the parched with a bow, and the camel husk.
 */
package tr.prirora.mountsofmayhem.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;

class EntityRenderersTest {
    private static Mob spawn(EntityType<? extends Mob> type) {
        // Every mob is spawned at the same spot with the SPAWN_EGG spawn type.
        return type.spawn(TestGame.level(), new BlockPos(2, 64, 2), MobSpawnType.SPAWN_EGG);
    }

    /** Each texture the mob's renderer asks for (a shipped file, or an item), with its cube count. */
    private static String render(Mob mob) {
        // A TreeMap, so toString lists the textures in sorted order and the expected strings can
        // be compared exactly.
        Map<String, Integer> cubes = new TreeMap<>();
        MultiBufferSource buffers = type -> {
            // The entity texture prefix is stripped. Item textures do not end in .png, as with
            // "bow", so they skip the resource check.
            String name = type.texture().m_135815_().replace("textures/entity/", "");
            if (name.endsWith(".png")) assertNotNull(EntityRenderersTest.class.getResource("/assets/mountsofmayhem/" + type.texture().m_135815_()));
            // Registers each texture with 0 first, so a texture that is requested but draws no
            // cubes still shows up, as in bow=0.
            cubes.putIfAbsent(name, 0);
            // The consumer counts one per call of this callback.
            return (pose, cube, light, overlay, red, green, blue, alpha) -> cubes.merge(name, 1, Integer::sum);
        };
        // Rendered with packed light 15, at zero yaw and zero partial tick.
        Minecraft.m_91087_().getEntityRenderer(mob).m_7392_(mob, 0.0F, 0.0F, new PoseStack(), buffers, 15);
        return cubes.toString();
    }

    @Test
    void eachMobRendersItsModelsAndTextures() {
        TestGame.start();
        Mob nautilus = spawn(ModEntityTypes.NAUTILUS.get());
        assertEquals("{nautilus/nautilus.png=8}", render(nautilus));
        ServerPlayer player = TestGame.player();
        // The player uses each gear item on the nautilus in turn. These two interactions add the
        // saddle and gold body layers checked next.
        for (ItemStack gear : new ItemStack[] {new ItemStack(Items.f_42450_), new ItemStack(ModItems.GOLDEN_NAUTILUS_ARMOR.get())}) {
            player.setItemInHand(InteractionHand.MAIN_HAND, gear);
            player.interactOn(nautilus, InteractionHand.MAIN_HAND);
        }
        assertEquals("{equipment/nautilus_body/gold.png=3, equipment/nautilus_saddle/saddle.png=1, nautilus/nautilus.png=8}", render(nautilus));

        assertEquals("{nautilus/zombie_nautilus.png=8}", render(spawn(ModEntityTypes.ZOMBIE_NAUTILUS.get())));
        // The biome is changed before the second spawn. The coral model's three extra boxes take
        // the count from 8 to 11.
        TestGame.level().setBiome(new ResourceLocation("warm_ocean"));
        assertEquals("{nautilus/zombie_nautilus_coral.png=11}", render(spawn(ModEntityTypes.ZOMBIE_NAUTILUS.get())));

        Mob parched = spawn(ModEntityTypes.PARCHED.get());
        parched.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        // The bow is drawn as an item layer that adds no cubes of its own, while the parched body
        // draws 7.
        assertEquals("{bow=0, skeleton/parched.png=7}", render(parched));
        assertEquals("{camel/camel_husk.png=2}", render(spawn(ModEntityTypes.CAMEL_HUSK.get())));
    }
}
