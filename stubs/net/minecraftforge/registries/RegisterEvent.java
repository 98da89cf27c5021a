// Stand-in of Forge for running the mod here.
package net.minecraftforge.registries;

public class RegisterEvent {
    public final ForgeRegistries.IForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistries.IForgeRegistry<?> registry) { this.registry = registry; }
}
