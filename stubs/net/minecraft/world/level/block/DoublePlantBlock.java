// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class DoublePlantBlock extends Block {
    public DoublePlantBlock(String name) { super(name, false); }

    /**
     * Waterlogging is not carried over here, unlike the game.
     */
    public static void m_153173_(Level level, BlockState state, BlockPos pos, int flags) {
        level.m_7731_(pos, state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), flags);
        level.m_7731_(pos.m_7494_(), state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), flags);
    }
}
