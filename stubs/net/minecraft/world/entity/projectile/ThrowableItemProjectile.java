// Stand-in of the game for running the mod here.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private Entity owner;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity thrower, Level level) {
        this(type, level);
        owner = thrower;
        pos = thrower.m_146892_().m_82549_(new Vec3(0, -0.1, 0));
    }

    @Override
    protected void m_8097_() {}

    protected abstract Item m_7881_();

    public void m_37446_(ItemStack stack) { item = stack; }
    public ItemStack m_7846_() { return item.m_41619_() ? new ItemStack(m_7881_()) : item; }
    public Entity m_19749_() { return owner; }

    /**
     * The spread argument is ignored here, while the game adds random inaccuracy scaled by it.
     */
    public void m_6686_(double x, double y, double z, float speed, float spread) {
        double scale = speed / Math.sqrt(x * x + y * y + z * z);
        motion = new Vec3(x * scale, y * scale, z * scale);
        yRot = (float) Math.toDegrees(Math.atan2(-x, z));
    }

    // Moves along the motion in small steps and stops at the first box or solid block it enters.
    @Override
    public void m_8119_() {
        Vec3 start = pos;
        BlockPos cell = BlockPos.m_274446_(start);
        int steps = (int) Math.ceil(Math.hypot(Math.hypot(motion.f_82479_, motion.f_82480_), motion.f_82481_) / 0.05) + 1;
        for (int i = 1; i <= steps; i++) {
            pos = start.m_82549_(motion.m_82490_((double) i / steps));
            for (Entity e : m_9236_().entities) {
                if (e != this && e != owner && Math.abs(pos.f_82479_ - e.pos.f_82479_) <= e.type.width / 2
                        && Math.abs(pos.f_82481_ - e.pos.f_82481_) <= e.type.width / 2
                        && pos.f_82480_ >= e.pos.f_82480_ && pos.f_82480_ <= e.pos.f_82480_ + e.type.height) {
                    m_6532_(new EntityHitResult(e));
                    return;
                }
            }
            BlockPos next = BlockPos.m_274446_(pos);
            if (!next.equals(cell) && !m_9236_().m_8055_(next).m_247087_()) {
                m_6532_(new BlockHitResult(pos, face(cell, next), next));
                return;
            }
            cell = next;
        }
        // Only gravity is applied here; the game's throwable also scales its motion by 0.99 each
        // tick in air.
        motion = motion.m_82549_(new Vec3(0, -0.03, 0));
    }

    // The face of the entered cell that points back to the cell the projectile came from.
    private static Direction face(BlockPos from, BlockPos entered) {
        for (Direction d : Direction.values()) {
            if (d.x * (from.x() - entered.x()) + d.y * (from.y() - entered.y()) + d.z * (from.z() - entered.z()) > 0) return d;
        }
        return Direction.UP;
    }

    /**
     * Block hits are dropped here; the game also hands them to its block-hit handler.
     */
    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult hit) m_5790_(hit);
    }

    protected void m_5790_(EntityHitResult result) {}
}
