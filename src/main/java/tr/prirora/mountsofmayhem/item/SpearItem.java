/*
 * Defines a spear item whose behaviour comes from a SpearSpec. The material part supplies
 * durability, enchantability and main-hand modifiers, and the kinetic part supplies use duration
 * and the use sound. Using the item starts a held use, and each tick of that use is passed to
 * SpearRuntime, which does the kinetic work. Client rendering is handed to one shared extensions
 * instance.
 */
package tr.prirora.mountsofmayhem.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import tr.prirora.mountsofmayhem.client.anim.SpearClientItemExtensions;
import tr.prirora.mountsofmayhem.spear.SpearRuntime;
import tr.prirora.mountsofmayhem.spear.SpearSpec;

public class SpearItem extends Item {
    private final SpearSpec spec;
    /**
     * Built once per item and shared by every stack, so all spears of one spec get identical
     * modifiers.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SpearItem(final SpearSpec spec, final Item.Properties properties) {
        // The material's durability is applied to the properties before they reach the superclass
        // constructor.
        super(properties.m_41503_(spec.material().durability()));
        this.spec = spec;
        final ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers use ADDITION, so the material's damageBonus and attackSpeedModifier are
        // added as given; for example, a damageBonus of 3 adds 3.
        builder.put(Attributes.f_22281_, new AttributeModifier(Item.f_41374_, "Spear damage modifier", spec.material().damageBonus(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(Item.f_41375_, "Spear speed modifier", spec.material().attackSpeedModifier(), AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public SpearSpec spec() {
        return this.spec;
    }

    public int m_8105_(final ItemStack stack) {
        return this.spec.kinetic().useDurationTicks();
    }

    public int m_6473_() {
        return this.spec.material().enchantability();
    }

    public UseAnim m_6164_(final ItemStack stack) {
        return UseAnim.CUSTOM;
    }

    /**
     * Starts a held use rather than acting at once, and records a use statistic for this item. It
     * then plays the kinetic use sound at volume 0.9, with a pitch of 0.95 plus a random term
     * scaled by 0.1.
     */
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player, final InteractionHand hand) {
        final ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        level.m_5594_(null, player.m_20183_(), this.spec.kinetic().useSound().get(), SoundSource.PLAYERS, 0.9f, 0.95f + level.f_46441_.m_188501_() * 0.1f);
        return InteractionResultHolder.m_19096_(stack);
    }

    public void m_5929_(final Level level, final LivingEntity living, final ItemStack stack, final int remainingUseTicks) {
        // Each remaining-use tick is passed on with the hand currently in use, so SpearRuntime
        // knows which hand holds the stack.
        SpearRuntime.tickKineticUse(living, living.m_7655_(), stack, remainingUseTicks);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(final EquipmentSlot slot) {
        // Only the main hand gets the spear modifiers; every other slot keeps the superclass
        // result.
        return (slot == EquipmentSlot.MAINHAND) ? this.defaultModifiers : super.m_7167_(slot);
    }

    public void initializeClient(final Consumer<IClientItemExtensions> consumer) {
        consumer.accept(SpearClientItemExtensions.INSTANCE);
    }
}
