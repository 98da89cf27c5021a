/*
 * A thrown projectile with three modes picked from synced flags, checked in a fixed order: lighter
 * first, then mob, then a block taken from the carried item. On each tick, while the level flag
 * f_46443_ is set, it leaves a trail of particles that suits its mode. On impact, with that flag
 * unset, it starts fire, spawns an entity looked up by registry id, or places the carried block,
 * with sound and particle bursts. The three mode values are written to and read from a
 * CompoundTag, so a saved projectile keeps its mode.
 */
package com.example.blockgunmod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CannonProjectileEntity extends ThrowableItemProjectile {

    /**
     * Keys for the three synced mode values, registered against this class. The two flags share
     * one boolean serializer, and MOB_TYPE holds a registry id string.
     */
    private static final EntityDataAccessor<Boolean> IS_MOB = SynchedEntityData.m_135353_(CannonProjectileEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> MOB_TYPE = SynchedEntityData.m_135353_(CannonProjectileEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> IS_LIGHTER = SynchedEntityData.m_135353_(CannonProjectileEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Takes the type and level from its caller, with no thrower and no mode set.
     */
    public CannonProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public CannonProjectileEntity(Level level, LivingEntity thrower) {
        // Always uses the registered CANNON_PROJECTILE type, whatever subclass of type the other
        // constructor would accept.
        super(BlockGunMod.CANNON_PROJECTILE.get(), thrower, level);
    }

    @Override
    protected void m_8097_() {
        // The parent's entries are defined first, then these three with defaults false, "" and
        // false, so a new projectile starts in block mode.
        super.m_8097_();
        this.f_19804_.m_135372_(IS_MOB, false);
        this.f_19804_.m_135372_(MOB_TYPE, "");
        this.f_19804_.m_135372_(IS_LIGHTER, false);
    }

    @Override
    protected Item m_7881_() {
        // A fixed Items constant supplied to ThrowableItemProjectile, unrelated to the mode flags.
        return Items.f_42329_;
    }

    public void setMob(boolean isMob, String mobType) {
        this.f_19804_.m_135381_(IS_MOB, isMob);
        // A null id is stored as "", so getMobType never returns null and the isEmpty check on
        // impact covers both cases.
        this.f_19804_.m_135381_(MOB_TYPE, mobType != null ? mobType : "");
    }

    public boolean isMob() {
        return this.f_19804_.m_135370_(IS_MOB);
    }

    public String getMobType() {
        return this.f_19804_.m_135370_(MOB_TYPE);
    }

    public void setLighter(boolean isLighter) {
        // When set, lighter mode wins over mob mode in both tick and impact, even if IS_MOB is
        // also true.
        this.f_19804_.m_135381_(IS_LIGHTER, isLighter);
    }

    public boolean isLighter() {
        return this.f_19804_.m_135370_(IS_LIGHTER);
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first, and the trail below is drawn at the position it leaves.
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            Vec3 pos = this.m_20182_();
            if (isLighter()) {
                // Spreads sideways by (r - 0.5) * 0.1 on x and z and rises at 0.05. A random value
                // of 0.8 gives a sideways speed of 0.03.
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 
                    (this.f_19796_.m_188500_() - 0.5) * 0.1, 0.05, (this.f_19796_.m_188500_() - 0.5) * 0.1);
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0);
            } else if (isMob()) {
                // Particle trail for mob projectile
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 
                    (this.f_19796_.m_188500_() - 0.5) * 0.2, (this.f_19796_.m_188500_() - 0.5) * 0.2, (this.f_19796_.m_188500_() - 0.5) * 0.2);
                // The mob trail's first particle scatters by (r - 0.5) * 0.2 on all three axes.
                // This second one uses the lighter trail's type but does not move.
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0);
            } else {
                // A block item trails particles of its block's default state, and any other item
                // gets one plain particle.
                ItemStack stack = this.m_7846_();
                if (stack.m_41720_() instanceof BlockItem blockItem) {
                    BlockState state = blockItem.m_40614_().m_49966_();
                    this.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, state), 
                        pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0);
                } else {
                    this.m_9236_().m_7106_(ParticleTypes.f_123797_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, 0);
                }
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // The parent handler runs first. The 8.0 damage below is dealt in every mode, with a
        // source built from this projectile and m_19749_().
        super.m_5790_(hitResult);
        Entity hitEntity = hitResult.m_82443_();
        if (isLighter()) {
            // Only lighter mode passes 8 to m_20254_ before the damage.
            hitEntity.m_20254_(8);
        }
        hitEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 8.0f); // Impact damage
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Everything below runs only while f_46443_ is unset. The ServerLevel checks further down
        // guard the particle calls.
        if (this.m_9236_().f_46443_) {
            return;
        }

        Level level = this.m_9236_();
        Vec3 hitPos = result.m_82450_();

        if (isLighter()) {
            BlockPos firePos;
            if (result instanceof BlockHitResult blockHit) {
                // For a block hit, fire goes in the neighbouring position on the side of the face
                // that was struck, not into the struck block. Any other hit uses the block that
                // holds the hit point.
                firePos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
            } else {
                firePos = BlockPos.m_274446_(hitPos);
            }
            
            // m_247087_ on the existing state is the gate for every placement in this method. If
            // it fails, nothing is placed there.
            if (level.m_8055_(firePos).m_247087_()) {
                level.m_7731_(firePos, BaseFireBlock.m_49245_(level, firePos), 3);
            }
            
            // Extra fire around the impact point
            for (BlockPos pos : BlockPos.m_121940_(firePos.m_7918_(-1, 0, -1), firePos.m_7918_(1, 1, 1))) {
                // Each position has a 50% chance on its own, so about 9 of the 18 get fire if all
                // pass the test.
                if (level.m_213780_().m_188501_() < 0.5f && level.m_8055_(pos).m_247087_()) {
                    level.m_7731_(pos, BaseFireBlock.m_49245_(level, pos), 3);
                }
            }
            
            level.m_6263_(null, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0f, 1.0f);
            if (level instanceof ServerLevel serverLevel) {
                // The three bursts hold 35, 10 and 15 particles, centred half a block above the
                // hit point.
                serverLevel.m_8767_(ParticleTypes.f_123744_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 35, 0.5, 0.5, 0.5, 0.1);
                serverLevel.m_8767_(ParticleTypes.f_123756_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 10, 0.3, 0.3, 0.3, 0);
                serverLevel.m_8767_(ParticleTypes.f_123755_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 15, 0.4, 0.4, 0.4, 0.05);
            }
        } else if (isMob()) {
            String mobTypeId = getMobType();
            // The id must be non-empty and pass ResourceLocation's validity check before a
            // ResourceLocation is built from it. An unknown id, a null type or a failed create all
            // skip the spawn without error.
            if (!mobTypeId.isEmpty() && ResourceLocation.m_135830_(mobTypeId)) {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(mobTypeId));
                if (type != null) {
                    Entity mob = type.m_20615_(level);
                    if (mob != null) {
                        // Placed at the exact hit point with the projectile's m_146908_() and 0 as
                        // its second angle.
                        mob.m_7678_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, this.m_146908_(), 0);
                        // Give it some velocity based on projectile's motion
                        mob.m_20256_(this.m_20184_().m_82490_(0.4));
                        level.m_7967_(mob);
                        
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123813_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 3, 0.2, 0.2, 0.2, 0);
                            serverLevel.m_8767_(ParticleTypes.f_123759_, hitPos.f_82479_, hitPos.f_82480_ + 0.5, hitPos.f_82481_, 20, 0.4, 0.4, 0.4, 0.1);
                        }
                        level.m_6263_(null, hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_, SoundEvents.f_12019_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    }
                }
            }
        } else {
            ItemStack stack = this.m_7846_();
            // Items that are not BlockItems place nothing, and the impact then goes straight to
            // the final call.
            if (stack.m_41720_() instanceof BlockItem blockItem) {
                Block block = blockItem.m_40614_();
                
                BlockPos pos;
                if (result instanceof BlockHitResult blockHit) {
                    pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
                } else {
                    pos = BlockPos.m_274446_(hitPos);
                }

                BlockState targetState = level.m_8055_(pos);
                // If the target fails the test, nothing is placed and no sound or particles are
                // made.
                if (targetState.m_247087_()) {
                    BlockState stateToPlace = block.m_49966_();
                    
                    // Attempt to handle multi-block structures like doors, beds, and plants
                    if (stateToPlace.m_60734_() instanceof DoorBlock) {
                        // A door needs the position above to pass the test as well. Otherwise only
                        // the default state goes in, as a single block.
                        BlockPos upperPos = pos.m_7494_();
                        if (level.m_8055_(upperPos).m_247087_()) {
                            // Facing comes from m_6350_() through m_122424_(). A vertical result
                            // is replaced by NORTH, because these blocks take only horizontal
                            // facings.
                            Direction facing = this.m_6350_().m_122424_();
                            if (facing.m_122434_().m_122478_()) facing = Direction.NORTH;
                            
                            // Both halves share one facing and differ only in the half property,
                            // and the lower half is set first.
                            BlockState lowerState = stateToPlace.m_61124_(DoorBlock.f_52726_, facing).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER);
                            BlockState upperState = stateToPlace.m_61124_(DoorBlock.f_52726_, facing).m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER);
                            
                            level.m_7731_(pos, lowerState, 3);
                            level.m_7731_(upperPos, upperState, 3);
                        } else {
                            level.m_7731_(pos, stateToPlace, 3);
                        }
                    } else if (stateToPlace.m_60734_() instanceof BedBlock) {
                        // The same facing rule as doors. It also decides where the head goes: one
                        // step along the facing from the foot.
                        Direction facing = this.m_6350_().m_122424_();
                        if (facing.m_122434_().m_122478_()) facing = Direction.NORTH;
                        
                        BlockPos headPos = pos.m_121945_(facing);
                        // If the head position fails the test, only the default state goes in at
                        // the foot position.
                        if (level.m_8055_(headPos).m_247087_()) {
                            BlockState footState = stateToPlace.m_61124_(BedBlock.f_54117_, facing).m_61124_(BedBlock.f_49440_, BedPart.FOOT);
                            BlockState headState = stateToPlace.m_61124_(BedBlock.f_54117_, facing).m_61124_(BedBlock.f_49440_, BedPart.HEAD);
                            
                            level.m_7731_(pos, footState, 3);
                            level.m_7731_(headPos, headState, 3);
                        } else {
                            level.m_7731_(pos, stateToPlace, 3);
                        }
                    } else if (stateToPlace.m_60734_() instanceof DoublePlantBlock) {
                        BlockPos upperPos = pos.m_7494_();
                        if (level.m_8055_(upperPos).m_247087_()) {
                            // The DoublePlantBlock static helper places both halves itself, using
                            // the same flag value 3.
                            DoublePlantBlock.m_153173_(level, stateToPlace, pos, 3);
                        } else {
                            level.m_7731_(pos, stateToPlace, 3);
                        }
                    } else {
                        level.m_7731_(pos, stateToPlace, 3);
                    }
                    
                    // Sound and pitch come from the placed block's own sound type. This runs the
                    // same way for one-block and two-block placements.
                    SoundType soundType = stateToPlace.m_60827_();
                    level.m_5594_(null, pos, soundType.m_56777_(), SoundSource.BLOCKS, 1.0f, soundType.m_56774_());
                    
                    if (level instanceof ServerLevel serverLevel) {
                        // Thirty block-state particles from the centre of pos, with 0.4 spread and
                        // speed 0.2.
                        serverLevel.m_8767_(
                            new BlockParticleOption(ParticleTypes.f_123794_, stateToPlace), 
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 
                            30, 0.4, 0.4, 0.4, 0.2
                        );
                    }
                }
            }
        }
        
        // Runs after any mode, even when the mob or block branch did nothing, but never while
        // f_46443_ is set.
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Adds the three mode values after the parent's data, under keys that the read method
        // below must match.
        super.m_7380_(tag);
        tag.m_128379_("IsMob", isMob());
        tag.m_128359_("MobType", getMobType());
        tag.m_128379_("IsLighter", isLighter());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Goes through setMob, so the null-to-empty rule also covers a loaded MobType.
        setMob(tag.m_128471_("IsMob"), tag.m_128461_("MobType"));
        setLighter(tag.m_128471_("IsLighter"));
    }
}
