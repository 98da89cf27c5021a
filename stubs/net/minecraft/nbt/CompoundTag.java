// Stand-in of the game for running the mod here.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Unlike the game's tag, this class equals plain maps.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public String m_128461_(String key) { return get(key) instanceof String value ? value : ""; }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean value && value; }
    public void m_128473_(String key) { remove(key); }
}
