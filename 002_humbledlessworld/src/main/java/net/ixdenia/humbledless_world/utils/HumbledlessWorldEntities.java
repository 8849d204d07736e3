/*
 * Declares the mod's entity types in a deferred register and, as a mod-bus event subscriber, hooks
 * two lifecycle events to them. Each type comes from a builder that fixes its factory, mob
 * category, hitbox and tracking settings, and the build itself waits until registration. Common
 * setup then runs the static init of seven living entities on the main thread. The attribute
 * creation event gives twelve of the types their default attribute sets, which living entities
 * need before they can be spawned.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.entities.alive.CoraloomSerpentEntity;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.alive.LushybaraEntity;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;
import net.ixdenia.humbledless_world.entities.alive.RadiantBruteEntity;
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;
import net.ixdenia.humbledless_world.entities.alive.WhispersandNomadEntity;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.entities.technical.SpiritPlanteraFangsEntity;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HumbledlessWorldEntities {
    /**
     * The register has to be added to the mod event bus for these holders to resolve; until then
     * get() on any of them fails.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "humbledless_world");
    /**
     * clientTrackingRange is counted in chunks, and sized gives the hitbox width and height in
     * blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SkyGuardianEntity>> SKY_GUARDIAN = register("sky_guardian",
            EntityType.Builder.of(SkyGuardianEntity::new, MobCategory.AMBIENT).clientTrackingRange(8).sized(1, 1));
    /**
     * The wandering portal is MISC, yet registerAttributes gives it attributes, so its class has
     * to be a living entity for that put to compile.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WanderingPortalEntity>> WANDERING_PORTAL = register("wandering_portal",
            EntityType.Builder.of(WanderingPortalEntity::new, MobCategory.MISC).clientTrackingRange(4).sized(2, 2));
    /**
     * immuneTo(Blocks.CACTUS) stops the keeper from taking damage when it touches cactus.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TerraquartzKeeperEntity>> TERRAQUARTZ_KEEPER = register("terraquartz_keeper",
            EntityType.Builder.of(TerraquartzKeeperEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1.5f, 2.45f).immuneTo(Blocks.CACTUS));
    public static final DeferredHolder<EntityType<?>, EntityType<WhispersandNomadEntity>> WHISPERSAND_NOMAD = register("whispersand_nomad",
            EntityType.Builder.of(WhispersandNomadEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1, 1.9F));
    public static final DeferredHolder<EntityType<?>, EntityType<LushybaraEntity>> LUSHYBARA = register("lushybara",
            EntityType.Builder.of(LushybaraEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1f, 1.2f));
    public static final DeferredHolder<EntityType<?>, EntityType<HapharadilloEntity>> HAPHARADILLO = register("hapharadillo",
            EntityType.Builder.of(HapharadilloEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1f, 1f));
    public static final DeferredHolder<EntityType<?>, EntityType<ZentereariaBrutieEntity>> ZENTEREARIA_BRUTIE = register("zenterearia_brutie",
            EntityType.Builder.of(ZentereariaBrutieEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(0.9f, 0.9f));
    /**
     * WATER_CREATURE places the serpent in the water spawn category, which has its own cap.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CoraloomSerpentEntity>> CORALOOM_SERPENT = register("coraloom_serpent",
            EntityType.Builder.of(CoraloomSerpentEntity::new, MobCategory.WATER_CREATURE).clientTrackingRange(8).sized(1f, 0.9f));
    public static final DeferredHolder<EntityType<?>, EntityType<RadiantBruteEntity>> RADIANT_BRUTE = register("radiant_brute",
            EntityType.Builder.of(RadiantBruteEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1f, 1.9F));
    public static final DeferredHolder<EntityType<?>, EntityType<PlanteraEntity>> PLANTERA = register("plantera",
            EntityType.Builder.of(PlanteraEntity::new, MobCategory.CREATURE).clientTrackingRange(8).sized(1.6f, 1.75f));
    public static final DeferredHolder<EntityType<?>, EntityType<MossyWanderer>> MOSSY_WANDERER = register("mossy_wanderer",
            EntityType.Builder.of(MossyWanderer::new, MobCategory.AMBIENT).clientTrackingRange(8).sized(.8f, 1.8f));
    /**
     * The spirit's tracking range of 16 chunks is twice that of most types here, so clients see it
     * from farther away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpiritOfHumbledlessEntity>> SPIRIT_OF_HUMBLEDLESS = register("spirit_of_humbledless",
            EntityType.Builder.of(SpiritOfHumbledlessEntity::new, MobCategory.MONSTER).clientTrackingRange(16).sized(1f, 1.9F));
    /**
     * The explicit type argument on of fixes T for the method reference, and updateInterval(2)
     * sends position updates every second tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SpiritPlanteraFangsEntity>> SPIRIT_PLANTERA_FANGS = register("spirit_plantera_fangs",
            EntityType.Builder.<SpiritPlanteraFangsEntity>of(SpiritPlanteraFangsEntity::new, MobCategory.MISC).sized(0.5F, 0.8F).clientTrackingRange(6).updateInterval(2));
    /**
     * The bow projectile uses the NeoForge builder setters: velocity updates are enabled, the
     * tracking range is 64 and an update is sent every tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SoulStealerBowEntity>> SOUL_STEALER_BOW = register("projectile_soul_stealer_bow",
            EntityType.Builder.<SoulStealerBowEntity>of(SoulStealerBowEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.5f, 0.5f));
    public static final DeferredHolder<EntityType<?>, EntityType<EnderiteBlockcasterSphereEntity>> ENDERITE_BLOCKCASTER_SPHERE = register("projectile_enderite_blockcaster_sphere",
            EntityType.Builder.<EnderiteBlockcasterSphereEntity>of(EnderiteBlockcasterSphereEntity::new, MobCategory.MISC).clientTrackingRange(8).sized(0.5F, 0.5F));

    /**
     * Wraps the builder so that build, which takes the registry name as its id string, runs only
     * when the deferred register creates the entry; the same name serves as both key and id.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
        return ENTITIES.register(registryname, () -> entityTypeBuilder.build(registryname));
    }

    /**
     * enqueueWork defers the block to the main thread, because common setup events can run in
     * parallel across mods.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Only these seven types get an init call; the others, such as the hapharadillo and the
        // plantera, have none here.
        event.enqueueWork(() -> {
            SkyGuardianEntity.init();
            TerraquartzKeeperEntity.init();
            WhispersandNomadEntity.init();
            LushybaraEntity.init();
            CoraloomSerpentEntity.init();
            RadiantBruteEntity.init();
            MossyWanderer.init();
        });
    }

    /**
     * Each put pairs a type with the attribute supplier its createAttributes builds, and a living
     * type left out here would have no default attributes.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SKY_GUARDIAN.get(), SkyGuardianEntity.createAttributes().build());
        event.put(TERRAQUARTZ_KEEPER.get(), TerraquartzKeeperEntity.createAttributes().build());
        event.put(WHISPERSAND_NOMAD.get(), WhispersandNomadEntity.createAttributes().build());
        event.put(RADIANT_BRUTE.get(), RadiantBruteEntity.createAttributes().build());
        event.put(LUSHYBARA.get(), LushybaraEntity.createAttributes().build());
        event.put(HAPHARADILLO.get(), HapharadilloEntity.createAttributes().build());
        event.put(ZENTEREARIA_BRUTIE.get(), ZentereariaBrutieEntity.createAttributes().build());
        event.put(CORALOOM_SERPENT.get(), CoraloomSerpentEntity.createAttributes().build());
        event.put(PLANTERA.get(), PlanteraEntity.createAttributes().build());
        event.put(SPIRIT_OF_HUMBLEDLESS.get(), SpiritOfHumbledlessEntity.createAttributes().build());
        event.put(WANDERING_PORTAL.get(), WanderingPortalEntity.createAttributes().build());
        event.put(MOSSY_WANDERER.get(), MossyWanderer.createAttributes().build());
    }
}
