// Stand-in for Forge's mod loader (stubs/, the host's part, not Forge's code): reads META-INF/mods.toml, constructs
// the @Mod class, subscribes every @Mod.EventBusSubscriber class, fires registration, loads the configs and runs
// common and client setup, in Forge's order.
package standin;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the one mod named by the first [[mods]] entry of mods.toml and ignores any further
 * entries, which Forge would also load; construction, registration, config loading and both setups
 * all run in one synchronous call.
 */
public final class Loader {
    private static final BusGroup MOD_BUS = new BusGroup();
    private static FMLJavaModLoadingContext context;
    private static String modId;

    private Loader() {}

    /** Loads the mod once, with the configs under the working directory's config/. */
    public static synchronized void load() {
        if (context != null) return;
        try {
            Path root = Paths.get(Loader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            try (Reader reader = new InputStreamReader(Files.newInputStream(root.resolve("META-INF/mods.toml")), StandardCharsets.UTF_8)) {
                List<UnmodifiableConfig> mods = new TomlParser().parse(reader).get("mods");
                modId = mods.get(0).get("modId");
            }
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Loader.class.getClassLoader()));
                }
            }
            Items.AIR.getDescriptionId(); // the game's own items are registered before any mod's
            context = new FMLJavaModLoadingContext(modId, MOD_BUS);
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId)) subscribe(c);
            }
            // RegisterEvent is posted for these five registries only, while Forge posts one for
            // every registry, so listeners for any other registry never run here.
            for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB)) {
                MOD_BUS.post(new RegisterEvent(registry));
            }
            loadConfig(Path.of(""));
            MOD_BUS.post(new FMLCommonSetupEvent());
            MOD_BUS.post(new FMLClientSetupEvent());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod did not load", e);
        }
    }

    /** Subscribes the class's @SubscribeEvent methods, mod-bus events to the mod's bus and the rest to the game's. */
    private static void subscribe(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            method.setAccessible(true);
            Class<?> eventType = method.getParameterTypes()[0];
            BusGroup bus = IModBusEvent.class.isAssignableFrom(eventType) ? MOD_BUS : BusGroup.DEFAULT;
            bus.addListener(eventType, event -> {
                try {
                    return Boolean.TRUE.equals(method.invoke(null, event));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(method + " failed", e);
                }
            });
        }
    }

    /** Reads each registered config from gameDir/config/ (defaults where the file or a value is missing) and fires its loading event. */
    public static synchronized void loadConfig(Path gameDir) {
        for (ModConfig config : context.getConfigs()) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            Map<String, Object> values = Map.of();
            // A missing file leaves every value at its default and is not written, whereas Forge
            // creates the file from the defaults.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    values = new TomlParser().parse(reader).valueMap();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            ((ForgeConfigSpec) config.getSpec()).acceptConfig(values);
            MOD_BUS.post(new ModConfigEvent.Loading(config));
        }
    }
}
