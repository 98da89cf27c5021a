// Stand-in of the game for running the mod here.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

// Nothing is drawn here: registering a renderer only records its provider for the entity type.
public class EntityRenderers {
    public static class Context {
    }

    public interface Provider<T extends Entity> {
        Object create(Context context);
    }

    public static final Map<EntityType<?>, Provider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, Provider<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
