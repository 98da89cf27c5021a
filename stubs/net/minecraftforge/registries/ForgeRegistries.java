// Stand-in of Forge for running the mod here.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static class IForgeRegistry<V> {
        public final Map<ResourceLocation, V> values = new LinkedHashMap<>();
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation id, V value) {
            values.put(id, value);
            keys.put(value, id);
        }

        public ResourceLocation getKey(V value) { return keys.get(value); }
        /**
         * Unknown ids give null here, while Forge returns the registry's default, such as air for
         * items.
         */
        public V getValue(ResourceLocation id) { return values.get(id); }
    }

    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
}
