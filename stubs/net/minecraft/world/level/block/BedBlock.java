// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public class BedBlock extends Block {
    public static final BlockState.Property<Direction> f_54117_ = new BlockState.Property<>("facing");
    public static final BlockState.Property<BedPart> f_49440_ = new BlockState.Property<>("part");

    public BedBlock(String name) { super(name, false); }
}
