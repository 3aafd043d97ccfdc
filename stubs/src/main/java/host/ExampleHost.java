// Stand-in for Forge's mod loader: the example host that starts heaven_block.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryEvent;

/**
 * Loads the mod as Forge would, once per JVM: bootstraps the vanilla constants, reads the mod id from
 * META-INF/mods.toml, constructs the mod's {@code @Mod} class with its mod bus, registers its
 * {@code @Mod.EventBusSubscriber} classes, posts the registry events, EntityAttributeCreationEvent, the setup
 * events, and FMLServerStartingEvent. {@link #main} loads the mod and prints what it registered.
 */
public final class ExampleHost {
    /** Vanilla classes whose constants go into the registries when they initialise (those present). */
    private static final String[] VANILLA_CLASSES = {
        "net.minecraft.block.Blocks",
        "net.minecraft.item.Items",
        "net.minecraft.util.SoundEvents",
        "net.minecraft.entity.EntityType",
        "net.minecraft.entity.ai.attributes.Attributes",
        "net.minecraft.potion.Effects",
        "net.minecraft.enchantment.Enchantments",
        "net.minecraftforge.common.ForgeMod",
    };
    /** Class-file prefixes that belong to the host, not to the mod. */
    private static final String[] HOST_PREFIXES = {"net/", "com/mojang/", "mcp/", "host/", "META-INF/"};
    /** The side this host plays: it runs the client setup as well as a server. */
    private static final Dist HOST_DIST = Dist.CLIENT;

    private static boolean loaded;
    private static Throwable failure;
    private static String modId;
    private static String displayName;
    private static IEventBus modBus;
    private static Object mod;
    private static final Map<IForgeRegistry<?>, List<ResourceLocation>> MOD_ENTRIES =
        new LinkedHashMap<IForgeRegistry<?>, List<ResourceLocation>>();
    private static final List<ItemGroup> MOD_GROUPS = new ArrayList<ItemGroup>();

    private ExampleHost() {
    }

    public static void main(String[] args) {
        load();
        System.out.println("Loaded mod " + modId + " (" + displayName + "): " + mod.getClass().getName());
        printEntries("Blocks", ForgeRegistries.BLOCKS);
        printEntries("Items", ForgeRegistries.ITEMS);
        printEntries("Entity types", ForgeRegistries.ENTITIES);
        printEntries("Sound events", ForgeRegistries.SOUND_EVENTS);
        System.out.println("Creative tabs (" + MOD_GROUPS.size() + "):");
        for (ItemGroup group : MOD_GROUPS) {
            ItemStack icon = group.func_78016_d();
            Item item = icon.func_77973_b();
            System.out.println("  " + group.getLabel() + "  icon: "
                + (item == null ? "none" : item.getRegistryName() + " x" + icon.func_190916_E()));
        }
    }

    private static void printEntries(String title, IForgeRegistry<?> registry) {
        List<ResourceLocation> ids = getModEntries(registry);
        System.out.println(title + " (" + ids.size() + "):");
        for (ResourceLocation id : ids) {
            System.out.println("  " + id);
        }
    }

    /** Loads the mod; does nothing after the first call. If the first load failed, every call throws. */
    public static synchronized void load() {
        if (failure != null) {
            throw new IllegalStateException("Loading the mod failed earlier", failure);
        }
        if (loaded) {
            return;
        }
        try {
            loadOnce();
            loaded = true;
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        } catch (Error e) {
            failure = e;
            throw e;
        } catch (Exception e) {
            failure = e;
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** The ids the mod added to the registry while loading, in registration order (any namespace). */
    public static List<ResourceLocation> getModEntries(IForgeRegistry<?> registry) {
        load();
        List<ResourceLocation> ids = MOD_ENTRIES.get(registry);
        return ids == null ? Collections.<ResourceLocation>emptyList() : Collections.unmodifiableList(ids);
    }

    private static void loadOnce() throws Exception {
        ClassLoader loader = ExampleHost.class.getClassLoader();
        for (String name : VANILLA_CLASSES) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                // not part of this stand-in
            }
        }

        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        readModsToml(modsToml);

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<Class<?>>();
        for (String className : modClassNames(modsToml)) {
            Class<?> c = Class.forName(className, false, loader);
            Mod modAnnotation = c.getAnnotation(Mod.class);
            if (modAnnotation != null && modId.equals(modAnnotation.value())) {
                if (modClass != null) {
                    throw new IllegalStateException("Two @Mod classes for " + modId + ": " + modClass.getName()
                        + " and " + c.getName());
                }
                modClass = c;
            }
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || modId.equals(subscriber.modid()))
                && Arrays.asList(subscriber.value()).contains(HOST_DIST)) {
                subscribers.add(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") found");
        }

        // Forge fires RegistryEvent.Register for every registry, blocks and items first; this host
        // posts and tracks only these four, so a mod's listeners for other registries never run
        // here.
        IForgeRegistry<?>[] registries = {
            ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.SOUND_EVENTS};
        Map<IForgeRegistry<?>, Set<ResourceLocation>> before = new LinkedHashMap<IForgeRegistry<?>, Set<ResourceLocation>>();
        for (IForgeRegistry<?> registry : registries) {
            before.put(registry, new LinkedHashSet<ResourceLocation>(registry.getKeys()));
        }
        Set<ItemGroup> groupsBefore = new LinkedHashSet<ItemGroup>(ItemGroup.getGroups());

        // Construct the mod while FMLJavaModLoadingContext gives its bus.
        modBus = new EventBus(modId);
        FMLJavaModLoadingContext.setActive(new FMLJavaModLoadingContext(modBus));
        Class.forName(modClass.getName(), true, loader);
        Constructor<?> constructor = modClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        try {
            mod = constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        }

        // Automatic subscribers, on the bus each names.
        for (Class<?> c : subscribers) {
            Class.forName(c.getName(), true, loader);
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
            bus.register(c);
        }

        // Registry events: blocks, then items, then entity types and sound events.
        postRegister(ForgeRegistries.BLOCKS);
        postRegister(ForgeRegistries.ITEMS);
        postRegister(ForgeRegistries.ENTITIES);
        postRegister(ForgeRegistries.SOUND_EVENTS);

        // Default attributes of the mod's entity types.
        Map<EntityType<? extends LivingEntity>, AttributeModifierMap> attributes =
            new LinkedHashMap<EntityType<? extends LivingEntity>, AttributeModifierMap>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        for (Map.Entry<EntityType<? extends LivingEntity>, AttributeModifierMap> entry : attributes.entrySet()) {
            GlobalEntityTypeAttributes.put(entry.getKey(), entry.getValue());
        }

        // Setup events on the mod bus, each followed by the work it enqueued.
        postSetup(new FMLCommonSetupEvent());
        // Forge fires FMLClientSetupEvent only on the physical client; this host always posts it,
        // because it plays the client side and a server in one process.
        postSetup(new FMLClientSetupEvent());
        postSetup(new InterModEnqueueEvent());
        postSetup(new InterModProcessEvent());

        for (IForgeRegistry<?> registry : registries) {
            List<ResourceLocation> added = new ArrayList<ResourceLocation>();
            for (ResourceLocation id : registry.getKeys()) {
                if (!before.get(registry).contains(id)) {
                    added.add(id);
                }
            }
            MOD_ENTRIES.put(registry, added);
        }
        for (ItemGroup group : ItemGroup.getGroups()) {
            if (!groupsBefore.contains(group)) {
                MOD_GROUPS.add(group);
            }
        }

        // The server starts.
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(new MinecraftServer()));
    }

    private static <T extends ForgeRegistryEntry<T>> void postRegister(IForgeRegistry<T> registry) {
        modBus.post(new RegistryEvent.Register<T>(registry));
    }

    private static void postSetup(ParallelDispatchEvent event) {
        modBus.post(event);
        event.runEnqueuedWork();
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new IllegalStateException(t);
    }

    /** Reads modId and displayName of the [[mods]] entry. */
    private static void readModsToml(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            boolean inMods = false;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Forge's loader parses the whole TOML file and loads every [[mods]] entry. This
                // line scan keeps only the first entry's modId and displayName, and it reads only
                // single-line key = value pairs.
                if (line.startsWith("[")) {
                    if (inMods && modId != null) {
                        break; // only the first mod entry
                    }
                    inMods = line.equals("[[mods]]");
                    continue;
                }
                int eq = line.indexOf('=');
                if (!inMods || eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = unquote(line.substring(eq + 1).trim());
                if (key.equals("modId")) {
                    modId = value;
                } else if (key.equals("displayName")) {
                    displayName = value;
                }
            }
        } finally {
            in.close();
        }
        if (modId == null || modId.isEmpty()) {
            throw new IllegalStateException("No modId in " + url);
        }
        if (displayName == null) {
            displayName = modId;
        }
    }

    private static String unquote(String value) {
        if (value.startsWith("\"")) {
            int end = value.indexOf('"', 1);
            return end < 0 ? value.substring(1) : value.substring(1, end);
        }
        int hash = value.indexOf('#');
        return (hash < 0 ? value : value.substring(0, hash)).trim();
    }

    /** The mod's class names, sorted, from the directory or jar that holds mods.toml; host classes left out. */
    private static List<String> modClassNames(URL modsToml) throws IOException, URISyntaxException {
        List<String> paths = new ArrayList<String>();
        if ("file".equals(modsToml.getProtocol())) {
            File root = new File(modsToml.toURI()).getParentFile().getParentFile();
            collect(root, "", paths);
        } else if ("jar".equals(modsToml.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) modsToml.openConnection();
            JarFile jar = new JarFile(new File(connection.getJarFileURL().toURI()));
            try {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                    JarEntry entry = entries.nextElement();
                    if (!entry.isDirectory()) {
                        paths.add(entry.getName());
                    }
                }
            } finally {
                jar.close();
            }
        } else {
            throw new IllegalStateException("Cannot list the classes next to " + modsToml);
        }
        List<String> names = new ArrayList<String>();
        for (String path : paths) {
            if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")
                || isHostPath(path)) {
                continue;
            }
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
        Collections.sort(names);
        return names;
    }

    private static boolean isHostPath(String path) {
        for (String prefix : HOST_PREFIXES) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(File dir, String prefix, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + "/", paths);
            } else {
                paths.add(prefix + file.getName());
            }
        }
    }
}
