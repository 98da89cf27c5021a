// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final boolean replaceable;

    public Block(String name, boolean replaceable) {
        this.name = name;
        this.replaceable = replaceable;
    }

    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
}
