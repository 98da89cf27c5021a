// Stand-in of the game for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type = new EntityType<>();

        /**
         * The category is dropped here; the game's type keeps it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            Builder<T> builder = new Builder<>();
            builder.type.factory = factory;
            return builder;
        }

        public Builder<T> m_20699_(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            type.trackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            type.updateInterval = interval;
            return this;
        }

        public EntityType<T> m_20712_(String id) { return type; }
    }

    private EntityFactory<T> factory;
    public float width, height;
    public int trackingRange, updateInterval;

    public T m_20615_(Level level) { return factory.create(this, level); }
}
