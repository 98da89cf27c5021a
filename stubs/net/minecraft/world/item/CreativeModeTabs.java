// Stand-in of the game for running the mod here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation f_256797_ = new ResourceLocation("f_256797_");
    public static final ResourceLocation f_256869_ = new ResourceLocation("f_256869_");
}
