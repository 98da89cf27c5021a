// Stand-in of Forge for running the mod here.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext loading;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return loading; }
    public IEventBus getModEventBus() { return modEventBus; }
}
