// Stand-in of the game for running the mod here.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42409_ = new FlintAndSteelItem(new Item.Properties());
    public static final Item f_42329_ = new Item(new Item.Properties());
}
