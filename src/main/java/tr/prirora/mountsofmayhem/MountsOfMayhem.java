/*
 * Registers the mod's items, enchantments, entity types, sounds and creative tabs, and hooks
 * attribute, spawn-placement, network, spawn and command handlers, all from the constructor. When
 * a drowned, husk or zombie horse finishes spawning, a task is queued for the next server tick
 * that may build a mount-and-rider group around it, and JOCKEY_SPAWN_MOBS keeps at most one
 * pending task per mob UUID. The /mayhemjockey subcommands build the same groups, plus several
 * vanilla pairings, at the command source. A monster that joins a server level holding a SpearItem
 * gets one MobSpearUseGoal, tracked through SPEAR_GOAL_MOBS, and the spawn paths equip the spear
 * first and then call addSpearGoalIfNeeded themselves.
 */
package tr.prirora.mountsofmayhem;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tr.prirora.mountsofmayhem.entity.CamelHuskEntity;
import tr.prirora.mountsofmayhem.entity.NautilusEntity;
import tr.prirora.mountsofmayhem.entity.ParchedEntity;
import tr.prirora.mountsofmayhem.entity.ZombieNautilusEntity;
import tr.prirora.mountsofmayhem.entity.ai.MobSpearUseGoal;
import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.network.ModNetwork;
import tr.prirora.mountsofmayhem.registry.ModCreativeTabs;
import tr.prirora.mountsofmayhem.registry.ModEnchantments;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

@Mod(MountsOfMayhem.MOD_ID)
public class MountsOfMayhem {

    public static final String MOD_ID = "mountsofmayhem";

    /**
     * UUIDs of mobs that have a jockey task queued; add returns false for a UUID already present,
     * which blocks a second task for that mob until the first task's finally block removes it.
     */
    private static final Set<UUID> JOCKEY_SPAWN_MOBS = ConcurrentHashMap.newKeySet();
    /**
     * Holds every mob object that has received the spear goal, so that repeated join events for it
     * never add a second MobSpearUseGoal. A chunk reload makes a new object with the same UUID and
     * no goals, so the set holds objects, weakly, and a mob drops out once it is gone.
     */
    private static final Set<Mob> SPEAR_GOAL_MOBS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public MountsOfMayhem() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modBus);
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModEntityTypes.ENTITY_TYPES.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modBus);

        modBus.addListener(this::createAttributes);
        modBus.addListener(this::registerSpawnPlacements);
        modBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs ModNetwork.register on the main thread after the parallel setup stage
        // instead of on the worker thread that delivers this event.
        event.enqueueWork(ModNetwork::register);
    }

    /**
     * Each of the four custom living entity types gets its attribute set here, so a new mob type
     * needs its own put in this method.
     */
    private void createAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntityTypes.NAUTILUS.get(), NautilusEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.ZOMBIE_NAUTILUS.get(), ZombieNautilusEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.PARCHED.get(), ParchedEntity.createAttributes().m_22265_());
        event.put(ModEntityTypes.CAMEL_HUSK.get(), CamelHuskEntity.createAttributes().m_22265_());
    }

    /**
     * REPLACE discards any placement already registered for the type; the two nautilus types use
     * their own water rules, while parched and camel husk use the inherited Monster and Animal
     * ground checks.
     */
    private void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        event.register(ModEntityTypes.NAUTILUS.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, NautilusEntity::checkNautilusSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntityTypes.ZOMBIE_NAUTILUS.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ZombieNautilusEntity::checkZombieNautilusSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntityTypes.PARCHED.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntityTypes.CAMEL_HUSK.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    /**
     * Runs for every finalized spawn; only drowned, husks and zombie horses on a server level go
     * on, and the spawn type is passed along so each try method applies its own filter later.
     */
    @SubscribeEvent
    public void processNaturalJockeys(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        if (mob instanceof Drowned || mob instanceof Husk || mob instanceof ZombieHorse) {
            if (mob.m_9236_() instanceof ServerLevel server) {
                scheduleJockeySpawn(server, mob, event.getSpawnType());
            }
        }
    }

    @SubscribeEvent
    public void addSpearGoals(EntityJoinLevelEvent event) {
        // Fires for every entity joining any level, so client levels and non-mob entities return
        // here at once.
        if (!(event.getLevel() instanceof ServerLevel server) || !(event.getEntity() instanceof Mob mob)) {
            return;
        }
        // execute runs this at once on the server thread, or as the next server task when the mob
        // joins inside one; it is skipped if the mob died or left this level first.
        server.m_7654_().execute(() -> {
            if (!mob.m_6084_() || mob.m_9236_() != server) {
                return;
            }
            addSpearGoalIfNeeded(mob);
        });
    }

    private void scheduleJockeySpawn(ServerLevel server, Mob mob, MobSpawnType spawnType) {
        // A UUID already pending means another FinalizeSpawn for this mob arrived before its task
        // ran, and that later request is dropped.
        if (!JOCKEY_SPAWN_MOBS.add(mob.m_20148_())) {
            return;
        }
        // Queued with tell as the next server task: execute would run it at once inside the spawn
        // event, before finalizeSpawn equips the mob and before the mob is in the level.
        server.m_7654_().m_6937_(new TickTask(server.m_7654_().m_129921_(), () -> {
            // The finally block clears the UUID whether the task returns early, builds a jockey or
            // throws, so the mob can be scheduled again afterwards.
            try {
                // State is checked again at run time because a tick passes between scheduling and
                // running: the mob must still pass m_6084_, be in the same level and fail the
                // m_20159_ check.
                if (!mob.m_6084_() || mob.m_9236_() != server || mob.m_20159_()) {
                    return;
                }
                if (mob instanceof Drowned drowned) {
                    trySpawnZombieNautilusJockey(server, drowned, spawnType);
                } else if (mob instanceof Husk husk) {
                    trySpawnCamelHuskJockey(server, husk, spawnType);
                } else if (mob instanceof ZombieHorse horse) {
                    trySpawnZombieHorseJockey(server, horse, spawnType);
                }
            } finally {
                JOCKEY_SPAWN_MOBS.remove(mob.m_20148_());
            }
        }));
    }

    /**
     * Runs the mob's own spawn finalization with the difficulty at its current block position, so
     * callers must place the mob first; spawn data and tag are passed as null.
     */
    private void finalizeJockeyMob(ServerLevel server, Mob mob, MobSpawnType spawnType) {
        mob.m_6518_(server, server.m_6436_(mob.m_20183_()), spawnType, null, null);
    }

    /**
     * Both parched paths call this after finalizeJockeyMob, so this main-hand item replaces
     * whatever is in that slot by then.
     */
    private void equipBow(ParchedEntity parched) {
        parched.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        parched.m_21409_(EquipmentSlot.MAINHAND, 0.085F);
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        // Builds /mayhemjockey with one argument-free literal per jockey kind behind the source's
        // m_6761_(2) check; the three custom groups have their own methods, while the vanilla
        // pairings share spawnJockeyCommand with a mount type, rider type, baby flag, weapon and
        // feedback name.
        event.getDispatcher().register(Commands.m_82127_("mayhemjockey")
            .requires(source -> source.m_6761_(2))
            .then(Commands.m_82127_("zombie_nautilus")
                .executes(ctx -> spawnZombieNautilusJockeyCommand(ctx.getSource())))
            .then(Commands.m_82127_("husk_camel")
                .executes(ctx -> spawnHuskCamelJockeyCommand(ctx.getSource())))
            .then(Commands.m_82127_("zombie_horse")
                .executes(ctx -> spawnZombieHorseJockeyCommand(ctx.getSource())))
            .then(Commands.m_82127_("baby_zombie_chicken")
                .executes(ctx -> spawnJockeyCommand(ctx.getSource(), EntityType.f_20555_,
                    EntityType.f_20501_, true, ItemStack.f_41583_, "baby_zombie_chicken")))
            .then(Commands.m_82127_("skeleton_horse")
                .executes(ctx -> spawnJockeyCommand(ctx.getSource(), EntityType.f_20525_,
                    EntityType.f_20524_, false, new ItemStack(Items.f_42411_), "skeleton_horse")))
            .then(Commands.m_82127_("skeleton_spider")
                .executes(ctx -> spawnJockeyCommand(ctx.getSource(), EntityType.f_20479_,
                    EntityType.f_20524_, false, new ItemStack(Items.f_42411_), "skeleton_spider")))
            .then(Commands.m_82127_("piglin_hoglin")
                .executes(ctx -> spawnJockeyCommand(ctx.getSource(), EntityType.f_20456_,
                    EntityType.f_20511_, false, new ItemStack(Items.f_42430_), "piglin_hoglin")))
            .then(Commands.m_82127_("piglin_strider")
                .executes(ctx -> spawnJockeyCommand(ctx.getSource(), EntityType.f_20482_,
                    EntityType.f_20511_, false, new ItemStack(Items.f_42430_), "piglin_strider")))
        );
    }

    private void trySpawnZombieNautilusJockey(ServerLevel server, Drowned drowned, MobSpawnType spawnType) {
        // All five must hold: spawn type NATURAL or STRUCTURE, Items.f_42713_ in the main hand,
        // m_6162_ false, a biome outside BiomeTags.f_215814_, and a random draw below 0.50F; a
        // draw of 0.73 returns here, a draw of 0.20 goes on.
        if ((spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.STRUCTURE)
            || !drowned.m_21205_().m_150930_(Items.f_42713_)
            || drowned.m_6162_()
            || server.m_204166_(drowned.m_20183_()).m_203656_(BiomeTags.f_215814_)
            || server.f_46441_.m_188501_() >= 0.50F) {
            return;
        }

        // If m_20615_ gives null, no mount is made and the drowned stays as it spawned.
        ZombieNautilusEntity mount = ModEntityTypes.ZOMBIE_NAUTILUS.get().m_20615_(server);
        if (mount == null) {
            return;
        }

        // The mount takes the drowned's position and yaw with zero pitch and is finalized as
        // JOCKEY before it is added to the level and ridden.
        mount.m_7678_(drowned.m_20185_(), drowned.m_20186_(), drowned.m_20189_(), drowned.m_146908_(), 0.0F);
        finalizeJockeyMob(server, mount, MobSpawnType.JOCKEY);
        mount.m_21530_();
        server.m_7967_(mount);

        drowned.m_7998_(mount, true);
    }

    private void trySpawnCamelHuskJockey(ServerLevel server, Husk husk, MobSpawnType spawnType) {
        if (!isNaturalOrTestSpawn(spawnType)) {
            return;
        }
        // Allowed types pass, but NATURAL spawns also need a draw below 0.10F, roughly one in ten;
        // CHUNK_GENERATION, SPAWN_EGG and COMMAND husks skip this roll.
        if (spawnType == MobSpawnType.NATURAL && server.f_46441_.m_188501_() >= 0.10F) {
            return;
        }

        BlockPos riderPos = husk.m_20183_();
        CamelHuskEntity camel = ModEntityTypes.CAMEL_HUSK.get().m_20615_(server);
        ParchedEntity parched = ModEntityTypes.PARCHED.get().m_20615_(server);
        if (camel == null
            || parched == null) {
            return;
        }

        camel.m_7678_(husk.m_20185_(), husk.m_20186_(), husk.m_20189_(), husk.m_146908_(), 0.0F);
        // The camel is checked with m_45786_ at its new position before anything else changes, so
        // a failure leaves the husk without a spear and both created entities unused.
        if (!server.m_45786_(camel)) {
            return;
        }

        // The spear must be in the hand before addSpearGoalIfNeeded, which only acts on monsters
        // already holding a SpearItem.
        husk.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        addSpearGoalIfNeeded(husk);
        finalizeJockeyMob(server, camel, MobSpawnType.JOCKEY);
        server.m_7967_(camel);
        husk.m_7998_(camel, true);

        // The parched is placed at the husk's spot, finalized and then given equipBow's item,
        // mounts the camel after the husk, and is added to the level last.
        parched.m_7678_(husk.m_20185_(), husk.m_20186_(), husk.m_20189_(), husk.m_146908_(), 0.0F);
        finalizeJockeyMob(server, parched, MobSpawnType.JOCKEY);
        equipBow(parched);
        parched.m_7998_(camel, true);
        server.m_7967_(parched);
    }

    private void trySpawnZombieHorseJockey(ServerLevel server, ZombieHorse horse, MobSpawnType spawnType) {
        if (!isNaturalOrTestSpawn(spawnType)) {
            return;
        }

        // No chance roll: any zombie horse with an allowed spawn type gets a spear-holding zombie
        // rider, and that zombie is not passed through finalizeJockeyMob.
        Zombie zombie = EntityType.f_20501_.m_20615_(server);
        if (zombie == null) {
            return;
        }

        zombie.m_7678_(horse.m_20185_(), horse.m_20186_(), horse.m_20189_(), horse.m_146908_(), 0.0F);
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        addSpearGoalIfNeeded(zombie);
        server.m_7967_(zombie);
        zombie.m_7998_(horse, true);
    }

    /**
     * Returns 1 on success and 0 when either create call gives null; unlike the natural path there
     * is no spawn-type, biome or chance check, and the drowned is handed Items.f_42713_ directly.
     */
    private int spawnZombieNautilusJockeyCommand(CommandSourceStack source) {
        ServerLevel server = source.m_81372_();
        ZombieNautilusEntity mount = ModEntityTypes.ZOMBIE_NAUTILUS.get().m_20615_(server);
        Drowned rider = EntityType.f_20562_.m_20615_(server);
        if (mount == null || rider == null) {
            return 0;
        }

        moveToSource(mount, source);
        moveToSource(rider, source);
        finalizeJockeyMob(server, mount, MobSpawnType.COMMAND);
        rider.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
        server.m_7967_(mount);
        server.m_7967_(rider);
        rider.m_7998_(mount, true);
        source.m_288197_(() -> Component.m_237113_("Spawned zombie_nautilus jockey."), true);
        return 1;
    }

    /**
     * Builds the same trio as the natural husk path but at the source, with no chance roll and no
     * m_45786_ check; camel and parched are finalized while the husk is not.
     */
    private int spawnHuskCamelJockeyCommand(CommandSourceStack source) {
        ServerLevel server = source.m_81372_();
        CamelHuskEntity camel = ModEntityTypes.CAMEL_HUSK.get().m_20615_(server);
        Husk husk = EntityType.f_20458_.m_20615_(server);
        ParchedEntity parched = ModEntityTypes.PARCHED.get().m_20615_(server);
        if (camel == null || husk == null || parched == null) {
            return 0;
        }

        moveToSource(camel, source);
        moveToSource(husk, source);
        moveToSource(parched, source);
        finalizeJockeyMob(server, camel, MobSpawnType.COMMAND);
        finalizeJockeyMob(server, parched, MobSpawnType.COMMAND);
        husk.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        equipBow(parched);
        addSpearGoalIfNeeded(husk);
        server.m_7967_(camel);
        server.m_7967_(husk);
        server.m_7967_(parched);
        husk.m_7998_(camel, true);
        parched.m_7998_(camel, true);
        source.m_288197_(() -> Component.m_237113_("Spawned husk_camel jockey."), true);
        return 1;
    }

    /**
     * Unlike the natural path, this creates the horse as well as the zombie rider, so no existing
     * zombie horse is needed.
     */
    private int spawnZombieHorseJockeyCommand(CommandSourceStack source) {
        return spawnJockeyCommand(source, EntityType.f_20502_, EntityType.f_20501_,
            false, new ItemStack(ModItems.IRON_SPEAR.get()), "zombie_horse");
    }

    private int spawnJockeyCommand(
        CommandSourceStack source,
        EntityType<? extends Mob> mountType,
        EntityType<? extends Mob> riderType,
        boolean babyZombie,
        ItemStack weapon,
        String name
    ) {
        // Neither mount nor rider goes through finalizeJockeyMob here, and the command returns 0
        // if either create call gives null.
        ServerLevel server = source.m_81372_();
        Mob mount = mountType.m_20615_(server);
        Mob rider = riderType.m_20615_(server);
        if (mount == null || rider == null) {
            return 0;
        }

        moveToSource(mount, source);
        moveToSource(rider, source);
        // The baby flag only acts when the rider is a Zombie; baby_zombie_chicken is the one
        // caller that sets it.
        if (babyZombie && rider instanceof Zombie zombie) {
            zombie.m_6863_(true);
        }
        // Each command run builds a fresh weapon stack in its registerCommands lambda, and the
        // rider receives m_41777_ of it; baby_zombie_chicken passes ItemStack.f_41583_.
        if (!weapon.m_41619_()) {
            rider.m_8061_(EquipmentSlot.MAINHAND, weapon.m_41777_());
        }
        // Of the callers, only zombie_horse passes a spear, so the other riders leave
        // addSpearGoalIfNeeded without a goal.
        addSpearGoalIfNeeded(rider);
        server.m_7967_(mount);
        server.m_7967_(rider);
        rider.m_7998_(mount, true);
        source.m_288197_(() -> Component.m_237113_("Spawned " + name + " jockey."), true);
        return 1;
    }

    /**
     * Places the entity at the source's position with the source's rotation, then calls m_21530_,
     * which the natural nautilus path also calls on its mount.
     */
    private static void moveToSource(Mob entity, CommandSourceStack source) {
        entity.m_7678_(source.m_81371_().f_82479_, source.m_81371_().f_82480_, source.m_81371_().f_82481_,
            source.m_81376_().f_82471_, source.m_81376_().f_82470_);
        entity.m_21530_();
    }

    /**
     * STRUCTURE is absent here although the drowned path accepts it, while the drowned path
     * rejects CHUNK_GENERATION, SPAWN_EGG and COMMAND.
     */
    private static boolean isNaturalOrTestSpawn(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
            || spawnType == MobSpawnType.CHUNK_GENERATION
            || spawnType == MobSpawnType.SPAWN_EGG
            || spawnType == MobSpawnType.COMMAND;
    }

    private static void addSpearGoalIfNeeded(Mob mob) {
        // Zombie horses and any other mob that is not a Monster return at once.
        if (!(mob instanceof Monster monster)) {
            return;
        }
        // Only monsters already holding a SpearItem in the main hand get the goal, so the spear
        // must be equipped before this call. A mob already in the set is skipped.
        if (!(monster.m_21205_().m_41720_() instanceof SpearItem) || !SPEAR_GOAL_MOBS.add(monster)) {
            return;
        }
        // Priority 1: a goal takes the MOVE and LOOK flags only from a running goal with a higher
        // number, and zombies, husks and drowned hold them with their own attack goals at 2.
        monster.f_21345_.m_25352_(1, new MobSpearUseGoal<>(monster));
    }
}
