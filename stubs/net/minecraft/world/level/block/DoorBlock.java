// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class DoorBlock extends Block {
    public static final BlockState.Property<Direction> f_52726_ = new BlockState.Property<>("facing");
    public static final BlockState.Property<DoubleBlockHalf> f_52730_ = new BlockState.Property<>("half");

    public DoorBlock(String name) { super(name, false); }
}
