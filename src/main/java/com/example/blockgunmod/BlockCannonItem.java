/*
 * Implements a cannon item whose m_7203_ handler either loads one round into the cannon stack's
 * tag or fires one. Loading runs when player.m_6144_() is true and the off-hand stack is not
 * m_41619_. It records the off-hand item under the keys HasAmmo, AmmoType, AmmoId and EntityType,
 * and then returns without firing. Firing first consumes a stored round and clears those keys;
 * otherwise it takes a round straight from the off-hand. It then spawns a CannonProjectileEntity
 * carrying the round's item and its mob and lighter flags, plays sounds, emits muzzle particles
 * and pushes the player back.
 */
package com.example.blockgunmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The class keeps no fields: its only round lives in the stack's tag, so each cannon stack carries
 * its own loaded state.
 */
public class BlockCannonItem extends Item {
    public BlockCannonItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack cannonStack = player.m_21120_(hand);
        ItemStack offHandStack = player.m_21120_(InteractionHand.OFF_HAND);

        // The load branch writes this tag and the fire branch reads and then clears it, so at most
        // one round is held between uses. Loading again overwrites AmmoType and AmmoId.
        CompoundTag tag = cannonStack.m_41784_();

        // Load ammo
        if (player.m_6144_() && !offHandStack.m_41619_()) {
            Item offItem = offHandStack.m_41720_();

            // Lighter takes priority
            if (offItem instanceof FlintAndSteelItem || offItem == Items.f_42409_) {
                tag.m_128359_("AmmoType", "lighter");
                tag.m_128359_("AmmoId", "minecraft:flint_and_steel");
                tag.m_128379_("HasAmmo", true);

                // The off-hand loses one item only when f_35937_ on the abilities is false;
                // otherwise the round costs nothing. Every branch uses the same check.
                if (!player.m_150110_().f_35937_) {
                    offHandStack.m_41774_(1);
                }

                if (!level.f_46443_) {
                    player.m_213846_(Component.m_237113_("§a[Пушка] Заряжена зажигалка!"));
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11942_, SoundSource.PLAYERS, 1.0f, 1.2f);
                }
                // Returning here skips the fire section, so a load never also shoots in the same
                // call.
                return InteractionResultHolder.m_19092_(cannonStack, level.m_5776_());
            }

            // Block
            if (offItem instanceof BlockItem) {
                // The item's registry key is stored, so firing looks it up again in ITEMS. A null
                // key leaves the tag untouched, and control falls through to the fire section.
                ResourceLocation blockId = ForgeRegistries.ITEMS.getKey(offItem);
                if (blockId != null) {
                    tag.m_128359_("AmmoType", "block");
                    tag.m_128359_("AmmoId", blockId.toString());
                    tag.m_128379_("HasAmmo", true);

                    if (!player.m_150110_().f_35937_) {
                        offHandStack.m_41774_(1);
                    }

                    if (!level.f_46443_) {
                        player.m_213846_(Component.m_237113_("§a[Пушка] Заряжен блок: §e" + offItem.m_41466_().getString()));
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11675_, SoundSource.PLAYERS, 1.0f, 1.5f);
                    }
                    return InteractionResultHolder.m_19092_(cannonStack, level.m_5776_());
                }
            }

            // Mob (spawn egg)
            else if (offItem instanceof SpawnEggItem spawnEggItem) {
                ResourceLocation eggId = ForgeRegistries.ITEMS.getKey(offItem);
                // The entity type is read from the egg together with the off-hand stack's own tag.
                // AmmoId keeps the egg item itself so that item can be rebuilt for the projectile
                // at fire time.
                EntityType<?> entityType = spawnEggItem.m_43228_(offHandStack.m_41783_());
                ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entityType);

                // If either key is null, nothing is loaded and nothing is consumed, and control
                // continues into the fire section.
                if (eggId != null && entityId != null) {
                    tag.m_128359_("AmmoType", "mob");
                    tag.m_128359_("AmmoId", eggId.toString());
                    tag.m_128359_("EntityType", entityId.toString());
                    tag.m_128379_("HasAmmo", true);

                    if (!player.m_150110_().f_35937_) {
                        offHandStack.m_41774_(1);
                    }

                    if (!level.f_46443_) {
                        player.m_213846_(Component.m_237113_("§a[Пушка] Заряжено яйцо призыва: §e" + offItem.m_41466_().getString()));
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_11675_, SoundSource.PLAYERS, 1.0f, 1.5f);
                    }
                    return InteractionResultHolder.m_19092_(cannonStack, level.m_5776_());
                }
            }
        }

        // Fire
        boolean hasAmmo = tag.m_128471_("HasAmmo");
        // These are the shot's defaults. The m_41619_ check on ammoToFire further down decides
        // between launching and the no-ammo message.
        ItemStack ammoToFire = ItemStack.f_41583_;
        boolean isMob = false;
        boolean isLighter = false;
        String mobType = "";

        if (hasAmmo) {
            String ammoType = tag.m_128461_("AmmoType");
            String ammoId = tag.m_128461_("AmmoId");

            // A lighter round ignores AmmoId. Any other round needs a non-empty AmmoId that
            // m_135830_ accepts before it is parsed into a ResourceLocation, so a malformed id
            // leaves ammoToFire at its default.
            if ("lighter".equals(ammoType)) {
                isLighter = true;
                ammoToFire = new ItemStack(Items.f_42409_);
            } else if (!ammoId.isEmpty() && ResourceLocation.m_135830_(ammoId)) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(ammoId));
                if (item != null) {
                    ammoToFire = new ItemStack(item);
                    if ("mob".equals(ammoType)) {
                        isMob = true;
                        mobType = tag.m_128461_("EntityType");
                    }
                }
            }

            // These keys are cleared whether or not the id resolved, so a stored round is used at
            // most once. An id that no longer maps to an item is simply dropped.
            tag.m_128379_("HasAmmo", false);
            tag.m_128473_("AmmoType");
            tag.m_128473_("AmmoId");
            tag.m_128473_("EntityType");
        } else {
            // Fire directly from offhand
            if (!offHandStack.m_41619_()) {
                Item offItem = offHandStack.m_41720_();
                
                if (offItem instanceof FlintAndSteelItem || offItem == Items.f_42409_) {
                    isLighter = true;
                    ammoToFire = new ItemStack(Items.f_42409_);
                    if (!player.m_150110_().f_35937_) {
                        offHandStack.m_41774_(1);
                    }
                } else if (offItem instanceof BlockItem) {
                    ammoToFire = offHandStack.m_41777_();
                    ammoToFire.m_41764_(1);
                    if (!player.m_150110_().f_35937_) {
                        offHandStack.m_41774_(1);
                    }
                } else if (offItem instanceof SpawnEggItem spawnEggItem) {
                    ammoToFire = offHandStack.m_41777_();
                    ammoToFire.m_41764_(1);
                    isMob = true;
                    
                    EntityType<?> entityType = spawnEggItem.m_43228_(offHandStack.m_41783_());
                    ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entityType);
                    if (entityId != null) {
                        mobType = entityId.toString();
                    }
                    if (!player.m_150110_().f_35937_) {
                        offHandStack.m_41774_(1);
                    }
                }
            }
        }

        // The projectile, the sounds, the particles and the recoil are all created only when
        // level.f_46443_ is false. The same result holder is returned either way.
        if (!ammoToFire.m_41619_()) {
            if (!level.f_46443_) {
                CannonProjectileEntity projectile = new CannonProjectileEntity(level, player);
                projectile.m_37446_(ammoToFire);
                projectile.setMob(isMob, mobType);
                projectile.setLighter(isLighter);

                // The look vector from m_20154_ is reused below for the launch direction, the
                // muzzle point and the recoil.
                Vec3 look = player.m_20154_();
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.6f, 1.0f);
                level.m_7967_(projectile);

                // Shot sounds
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11913_, SoundSource.PLAYERS, 0.8f, 1.8f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11932_, SoundSource.PLAYERS, 1.0f, 0.7f);
                if (isLighter) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11942_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0f, 0.8f);
                }

                // Particles go through ServerLevel. The muzzle is the eye position plus 1.2 times
                // the look vector; for example, a look of (1,0,0) puts it at eye + (1.2, 0, 0).
                // Lighter shots use a different particle set from other shots.
                if (level instanceof ServerLevel serverLevel) {
                    Vec3 eyePos = player.m_146892_();
                    Vec3 muzzle = eyePos.m_82549_(look.m_82490_(1.2));

                    if (isLighter) {
                        serverLevel.m_8767_(ParticleTypes.f_123744_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 30, 0.3, 0.3, 0.3, 0.1);
                        serverLevel.m_8767_(ParticleTypes.f_123756_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 8, 0.2, 0.2, 0.2, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123777_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 10, 0.2, 0.2, 0.2, 0.05);
                    } else {
                        serverLevel.m_8767_(ParticleTypes.f_123747_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.m_8767_(ParticleTypes.f_123744_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 20, 0.2, 0.2, 0.2, 0.08);
                        serverLevel.m_8767_(ParticleTypes.f_123755_, muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 12, 0.15, 0.15, 0.15, 0.03);
                    }
                }

                // Recoil
                player.f_19864_ = true;
                player.m_5997_(-look.f_82479_ * 0.2, 0.05, -look.f_82481_ * 0.2);
            }
            return InteractionResultHolder.m_19092_(cannonStack, level.m_5776_());
        }

        if (!level.f_46443_) {
            player.m_213846_(Component.m_237113_("§c[Пушка] Нет снарядов! Положите блок, зажигалку или яйцо призыва в левую руку."));
        }
        // Reached when neither a stored round nor the offhand gave ammo.
        return InteractionResultHolder.m_19100_(cannonStack);
    }
}
