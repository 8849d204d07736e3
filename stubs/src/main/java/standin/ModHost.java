// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The loader's part: finds the mod named by META-INF/mods.toml, constructs it with its mod bus, registers its
 * event subscribers, fires registration and the setup events, and prints what got registered.
 * FMLEnvironment.dist (CLIENT unless set before) decides the side. Startup events stay readable through posted().
 */
public final class ModHost {
    private static IEventBus modBus;
    private static String modId;
    private static boolean started;
    private static final Map<Class<?>, Event> POSTED = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("data")) runData(args.length > 1 ? Paths.get(args[1]) : generatedResources());
        else start();
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        load();
        post(new FMLCommonSetupEvent()).runEnqueuedWork();
        loadGeneratedData();
        RegistryAccess access = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, access));
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(tab).orElseThrow());
            tab.getDisplayItems().addAll(post(event).getEntries());
        }
        if (FMLEnvironment.dist.isClient()) {
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(post(new EntityRenderersEvent.RegisterLayerDefinitions()).getLayerDefinitions()));
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new EntityRenderersEvent.AddLayers(EntityRenderers.createEntityRenderers(context), EntityRenderers.createPlayerRenderers(context), context));
            post(new RegisterGuiOverlaysEvent());
            post(new RegisterDimensionSpecialEffectsEvent());
            post(new RegisterMenuScreensEvent());
            post(new RegisterParticleProvidersEvent(new ParticleEngine(null)));
        }
        printRegistered();
    }

    /** A data run: construction and registration, then GatherDataEvent; the providers the mod adds are run into outputDir and returned. */
    public static synchronized DataGenerator runData(Path outputDir) {
        load();
        DataGenerator generator = new DataGenerator(outputDir);
        post(new GatherDataEvent(generator, new ExistingFileHelper(List.of(), Set.of(), false, null, null),
                CompletableFuture.completedFuture(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY))));
        generator.run();
        System.out.println("[standin] data providers run: " + generator.getProvidersView().keySet());
        for (DataProvider provider : generator.getProvidersView().values()) {
            if (provider instanceof LootTableProvider loot) System.out.println("[standin]   loot tables: " + loot.tables.size());
            if (provider instanceof BlockStateProvider states) System.out.println("[standin]   block states: " + states.registeredBlocks.size() + ", models: " + states.models().generatedModels.size());
            if (provider instanceof DatapackBuiltinEntriesProvider entries) entries.entries.forEach((registry, ids) -> System.out.println("[standin]   " + registry + ": " + ids.size()));
        }
        return generator;
    }

    /**
     * The server's data holds what the mod's data providers build, as the real host reads it from the generated data: the
     * datapack registries (configured and placed features, noise settings, ...) and the loot tables. Tags are read from the tag JSON.
     */
    private static void loadGeneratedData() {
        DataGenerator generator = new DataGenerator(Paths.get("unused"));
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(List.of(), Set.of(), false, null, null),
                CompletableFuture.completedFuture(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY))));
        generator.getProvidersView().values().stream().filter(p -> p instanceof DatapackBuiltinEntriesProvider || p instanceof LootTableProvider).forEach(p -> p.run(CachedOutput.NO_CACHE).join());
    }

    /** src/generated/resources of the module whose target/classes hold META-INF/mods.toml (a Maven run), else of the working directory. */
    private static Path generatedResources() throws java.net.URISyntaxException {
        URL toml = ModHost.class.getClassLoader().getResource("META-INF/mods.toml");
        Path classes = toml != null && toml.getProtocol().equals("file") ? Paths.get(toml.toURI()).getParent().getParent() : null;
        return classes != null && classes.endsWith(Paths.get("target", "classes")) ? classes.getParent().getParent().resolve("src/generated/resources") : Paths.get("src/generated/resources");
    }

    public static IEventBus modBus() { return modBus; }
    /** The startup event of that class the launcher posted (e.g. the overlays or layer definitions registered). */
    @SuppressWarnings("unchecked") public static <T extends Event> T posted(Class<T> type) { return (T) POSTED.get(type); }
    private static <T extends Event> T post(T event) { POSTED.put(event.getClass(), event); return modBus.post(event); }

    @SuppressWarnings("unchecked")
    private static void load() {
        if (modBus != null) return;
        try {
            URL toml = Objects.requireNonNull(ModHost.class.getClassLoader().getResource("META-INF/mods.toml"), "no META-INF/mods.toml on the classpath");
            Config mods = new TomlParser().parse(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8));
            List<Config> entries = mods.get("mods");
            // Only the first [[mods]] entry is read, so a mods.toml declaring several mods gives
            // just that one mod here, unlike the FML loader, which loads each mod the file
            // declares.
            modId = entries.get(0).get("modId");
            List<Class<?>> classes = classesBeside(toml);
            modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModLoadingContext.get().setActiveNamespace(modId);
            Files.createDirectories(Paths.get("config")); // the game directory's config folder, as the loader makes it
            // Every key field of Registries becomes a built-in registry here, including the
            // datapack ones such as configured features, which in the game are not built-in
            // registries but are loaded per world from data.
            for (Field f : Registries.class.getFields()) BuiltInRegistries.registry((ResourceKey<Registry<Object>>) f.get(null));
            for (Field f : CreativeModeTabs.class.getFields())
                if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof ResourceKey<?> key)
                    Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup." + key.location().getPath())).build());
            new NeoForgeMod(modBus);
            Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("no @Mod(\"" + modId + "\") class"));
            main.getConstructor(IEventBus.class).newInstance(modBus);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
            post(new NewRegistryEvent());
            List<Registry<?>> order = new ArrayList<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
            BuiltInRegistries.REGISTRY.forEach(r -> { if (!order.contains(r)) order.add(r); });
            for (Registry<?> registry : order) modBus.post(new RegisterEvent(registry.key(), registry));
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> created = new LinkedHashMap<>();
            post(new EntityAttributeCreationEvent(created));
            Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> builders = new LinkedHashMap<>();
            builders.put(EntityType.PLAYER, new AttributeSupplier.Builder(DefaultAttributes.getSupplier(EntityType.PLAYER)));
            created.forEach((type, supplier) -> builders.put(type, new AttributeSupplier.Builder(supplier)));
            post(new EntityAttributeModificationEvent(builders));
            builders.forEach((type, builder) -> DefaultAttributes.put(type, builder.build()));
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    /** The classes in the directory or jar that holds META-INF/mods.toml (loaded, not initialised). */
    private static List<Class<?>> classesBeside(URL toml) throws java.io.IOException, java.net.URISyntaxException {
        List<String> names;
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(Paths.get(new URL(toml.getPath().substring(0, toml.getPath().indexOf("!/"))).toURI()).toFile())) {
                names = jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).toList();
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) { names = files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).toList(); }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            // Classes are loaded, without initialising, to read their @Mod and @EventBusSubscriber
            // annotations, while FML finds these from its scan data without loading the classes;
            // any class that fails to load is dropped silently, so it can be neither the entry
            // class nor a subscriber.
            try { classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModHost.class.getClassLoader())); }
            catch (Throwable skipped) { /* a class that cannot load here (its side's classes missing) is not the mod's entry */ }
        }
        return classes;
    }

    private static void printRegistered() {
        StringBuilder sb = new StringBuilder("[standin] " + modId + " registered:");
        Map<String, Registry<?>> shown = new LinkedHashMap<>();
        shown.put("blocks", BuiltInRegistries.BLOCK); shown.put("items", BuiltInRegistries.ITEM); shown.put("entity types", BuiltInRegistries.ENTITY_TYPE);
        shown.put("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE); shown.put("menus", BuiltInRegistries.MENU); shown.put("potions", BuiltInRegistries.POTION);
        shown.put("particle types", BuiltInRegistries.PARTICLE_TYPE); shown.put("features", BuiltInRegistries.FEATURE); shown.put("foliage placer types", BuiltInRegistries.FOLIAGE_PLACER_TYPE);
        shown.put("trunk placer types", BuiltInRegistries.TRUNK_PLACER_TYPE); shown.put("creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB); shown.put("attributes", BuiltInRegistries.ATTRIBUTE);
        shown.forEach((name, registry) -> sb.append(' ').append(name).append('=').append(registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count()));
        System.out.println(sb);
    }
}
