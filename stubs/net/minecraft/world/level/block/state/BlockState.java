// Stand-in of the game for running the mod here.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public record Property<T extends Comparable<T>>(String name) {
        @Override
        public String toString() { return name; }
    }

    public Block m_60734_() { return block; }
    public boolean m_247087_() { return block.replaceable; }
    public SoundType m_60827_() { return new SoundType("block." + block.name + ".place", 1.0f); }

    /**
     * Accepts any property, while the game throws if the block lacks it.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return block.name + (values.isEmpty() ? "" : " " + values); }
}
