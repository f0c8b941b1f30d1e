// Stand-in for Forge's mod loading, client side.
package net.minecraftforge.fml.javafmlmod;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Has no Forge counterpart; it constructs the mod and runs registration in one call.
     */
    public static void load(Class<?> mod) throws Exception {
        mod.getConstructor().newInstance();
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(mod.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, mod.getClassLoader());
                Mod.EventBusSubscriber on = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Always acts as the client, where Forge checks the running dist.
                if (on != null && List.of(on.value()).contains(Dist.CLIENT)) {
                    (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? INSTANCE.modEventBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        String lang = "/assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(mod.getResourceAsStream(lang)), Map.class));
        // Posts each registry object itself as the event, rather than Forge's registry events.
        List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES).forEach(INSTANCE.modEventBus::post);
    }
}
