/*
 * Checks what loading the mod registers: the cannon item, its projectile's entity type and size,
 * the creative tabs that list the cannon, and the renderer bound on client setup. Game.boot posts
 * the registry, tab and client setup events on the mod bus. These tests then read the results from
 * the registries and from Game.tabs.
 */
package com.example.blockgunmod;

import static org.junit.jupiter.api.Assertions.*;

import example.Game;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BlockGunModTest {
    @Test
    void registersTheCannonAndItsProjectile() throws Exception {
        Game.boot();
        var cannon = ForgeRegistries.ITEMS.getValue(new ResourceLocation("blockgunmod:block_cannon"));
        assertInstanceOf(BlockCannonItem.class, cannon);
        // The cannon does not stack.
        assertEquals(1, cannon.maxStackSize);
        var type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("blockgunmod:cannon_projectile"));
        assertEquals(List.of(0.5f, 0.5f, 8, 10), List.of(type.width, type.height, type.trackingRange, type.updateInterval));
    }

    @Test
    void addsTheCannonToItsTwoCreativeTabsOnly() throws Exception {
        Game game = Game.boot();
        var cannon = List.of(BlockGunMod.BLOCK_CANNON.get());
        assertEquals(cannon, game.tabs.get(CreativeModeTabs.f_256797_));
        assertEquals(cannon, game.tabs.get(CreativeModeTabs.f_256869_));
        // A tab key outside the two gets no entries when its event is posted.
        var other = new BuildCreativeModeTabContentsEvent(new ResourceLocation("other"));
        FMLJavaModLoadingContext.get().getModEventBus().post(other);
        assertEquals(List.of(), other.entries);
    }

    @Test
    void registersAThrownItemRendererForTheProjectile() throws Exception {
        Game.boot();
        // Client setup ran its queued work, and that work bound this provider.
        var provider = EntityRenderers.PROVIDERS.get(BlockGunMod.CANNON_PROJECTILE.get());
        assertInstanceOf(ThrownItemRenderer.class, provider.create(new EntityRenderers.Context()));
    }
}
