// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BaseFireBlock extends Block {
    private static final BaseFireBlock FIRE = new BaseFireBlock();

    private BaseFireBlock() { super("fire", true); }
    public static BlockState m_49245_(Level level, BlockPos pos) { return FIRE.m_49966_(); }
}
