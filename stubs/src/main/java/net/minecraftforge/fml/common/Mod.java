// Stand-in for Forge's Mod: only what heaven_block uses.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Marks a mod's main class; value is the mod id from mods.toml. The loader constructs it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /**
     * Marks a class whose static {@link net.minecraftforge.eventbus.api.SubscribeEvent} methods the loader
     * registers, right after constructing the mod, on the bus it names.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /** The physical sides to register on. */
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /** The mod the class belongs to; empty means the mod whose classes hold it. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** The Forge bus, MinecraftForge.EVENT_BUS: gameplay events. */
            FORGE {
                @Override
                public Supplier<IEventBus> bus() {
                    return new Supplier<IEventBus>() {
                        @Override
                        public IEventBus get() {
                            return MinecraftForge.EVENT_BUS;
                        }
                    };
                }
            },
            /** The mod's own bus: registry and lifecycle events. */
            MOD {
                @Override
                public Supplier<IEventBus> bus() {
                    return new Supplier<IEventBus>() {
                        @Override
                        public IEventBus get() {
                            return FMLJavaModLoadingContext.get().getModEventBus();
                        }
                    };
                }
            };

            public abstract Supplier<IEventBus> bus();
        }
    }
}
