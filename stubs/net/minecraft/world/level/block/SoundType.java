// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block;

public record SoundType(String m_56777_, float m_56774_) {
}
