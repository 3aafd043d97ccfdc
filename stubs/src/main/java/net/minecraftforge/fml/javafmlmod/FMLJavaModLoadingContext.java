// Stand-in for Forge's FMLJavaModLoadingContext: only what heaven_block uses.
package net.minecraftforge.fml.javafmlmod;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.IEventBus;

/** The loading context of the mod being loaded: it gives the mod its bus. */
public class FMLJavaModLoadingContext {
    @Nullable
    private static volatile FMLJavaModLoadingContext active;

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** The context of the mod being loaded (the loader sets it before constructing the mod). */
    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext context = active;
        if (context == null) {
            throw new IllegalStateException("No mod is being loaded");
        }
        return context;
    }

    /** Called by the loader: the context get() answers from now on (null: none). */
    public static void setActive(@Nullable FMLJavaModLoadingContext context) {
        active = context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
