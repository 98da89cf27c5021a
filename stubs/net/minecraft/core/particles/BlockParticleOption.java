// Stand-in of the game for running the mod here.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption extends ParticleTypes.Options {
    public BlockParticleOption(ParticleTypes.Options type, BlockState state) { super(type + " " + state); }
}
