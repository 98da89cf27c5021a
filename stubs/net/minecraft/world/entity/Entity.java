// Stand-in of the game for running the mod here.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public static class RandomSource extends Random {
        public double m_188500_() { return nextDouble(); }
        public float m_188501_() { return nextFloat(); }
    }

    public record DamageSource(String type, Entity direct, Entity owner) {
    }

    public static class DamageSources {
        public DamageSource m_269390_(Entity projectile, Entity owner) {
            return new DamageSource("thrown", projectile, owner);
        }
    }

    public final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    public Vec3 pos = new Vec3(0, 0, 0), motion = new Vec3(0, 0, 0);
    public float yRot, xRot;
    public boolean f_19864_;
    public int fireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();

    /**
     * Empty here, while the game's base tick updates fire, air and more.
     */
    public void m_8119_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public Vec3 m_146892_() { return pos.m_82549_(new Vec3(0, type.height * 0.9, 0)); }

    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_146908_() { return yRot; }

    public Direction m_6350_() {
        return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[Math.floorMod(Math.round(yRot / 90), 4)];
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        pos = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    /**
     * Unlike the game's push, this leaves f_19864_ unset.
     */
    public void m_5997_(double x, double y, double z) { motion = motion.m_82549_(new Vec3(x, y, z)); }
    /**
     * Always overwrites the fire ticks; the game keeps a longer burn that is already running.
     */
    public void m_20254_(int seconds) { fireTicks = seconds * 20; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_146870_() { level.entities.remove(this); }
}
