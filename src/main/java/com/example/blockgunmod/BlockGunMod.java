/*
 * Registers the cannon item and the projectile entity type through two deferred registers attached
 * to the mod event bus. It also adds the cannon to two creative tabs and, during client setup,
 * binds ThrownItemRenderer to the projectile type. The RegistryObject fields resolve only after
 * their registers have fired, so the renderer lookup through get() is placed inside work queued
 * from the client-setup event.
 */
package com.example.blockgunmod;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(BlockGunMod.MODID)
public class BlockGunMod {
    public static final String MODID = "blockgunmod";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * The supplier runs only when the item registry fires; a BlockCannonItem keeps all its round
     * state in the stack tag.
     */
    public static final RegistryObject<Item> BLOCK_CANNON = ITEMS.register("block_cannon",
            () -> new BlockCannonItem(new Item.Properties().m_41487_(1)));

    /**
     * The factory is CannonProjectileEntity::new in MobCategory.MISC, and m_20712_ receives the
     * same id string that is used for registration.
     */
    public static final RegistryObject<EntityType<CannonProjectileEntity>> CANNON_PROJECTILE = ENTITIES.register("cannon_projectile",
            () -> EntityType.Builder.<CannonProjectileEntity>m_20704_(CannonProjectileEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(8)
                    .m_20717_(10)
                    .m_20712_("cannon_projectile"));

    public BlockGunMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both registers must be attached to the mod bus while the constructor runs, or their
        // entries never reach the game registries.
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, and the cannon is accepted only into f_256797_ and
        // f_256869_.
        if (event.getTabKey() == CreativeModeTabs.f_256797_ || event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BLOCK_CANNON);
        }
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            EntityRenderers.m_174036_(CANNON_PROJECTILE.get(), ThrownItemRenderer::new);
        });
    }
}
