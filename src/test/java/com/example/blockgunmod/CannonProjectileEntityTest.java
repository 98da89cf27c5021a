/*
 * Drives shots through Game.fly, which ticks the server level together with a client copy of the
 * projectile until the shot is gone. Game.fly then returns the sorted list of block cells that
 * changed. The player stands at the origin facing east and the stone wall is at x = 5. A fired
 * shot therefore lands in row y = 1, and each placed block becomes the face the next shot strikes.
 * The tests cover damage, block placement, fire, mob spawning, the client trail and saving the
 * projectile's mode.
 */
package com.example.blockgunmod;

import static org.junit.jupiter.api.Assertions.*;

import example.Game;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CannonProjectileEntityTest {
    private Game game;

    @BeforeEach
    void boot() throws Exception {
        game = Game.boot();
    }

    /**
     * Also checks that the shot is gone, so the flight ended before Game.fly's 100-tick limit.
     */
    private String fly() {
        String changed = game.fly();
        assertNull(game.shot());
        return changed;
    }

    /**
     * Fires the off-hand item; nothing is stored, since no test here loads first.
     */
    private String fire(String item) {
        game.use(false, "minecraft:" + item);
        return fly();
    }

    @Test
    void leavesTheTrailOfItsModeOnTheClientSide() {
        // Each shot gets a fresh client level from Game.fly, so particles.get(0) is that shot's
        // first trail particle whatever order the map gives.
        Map.of("flint_and_steel", "f_123744_", "pig_spawn_egg", "f_123760_", "stone", "f_123794_ stone").forEach((item, trail) -> {
            game.use(false, "minecraft:" + item);
            game.fly();
            assertTrue(game.client.particles.get(0).startsWith(trail), item);
        });
        // One tick of a projectile made straight on a client level, with no item and no mode,
        // leaves just the default trail particle at its position.
        Level client = new Level(true);
        BlockGunMod.CANNON_PROJECTILE.get().m_20615_(client).m_8119_();
        assertEquals(List.of("f_123797_ at (0.00, 0.00, 0.00)"), client.particles);
    }

    @Test
    void hurtsWhatItHitsAndALighterSetsItOnFire() {
        // A pig at (3, 1, 0), in the shot's path before the wall.
        LivingEntity target = game.target();
        fire("stone");
        // A block round does damage but sets no fire.
        assertEquals(12, target.health);
        assertEquals(0, target.fireTicks);
        assertEquals("thrown", target.lastDamageSource.type());
        assertSame(game.player, target.lastDamageSource.owner());
        assertTrue(target.lastDamageSource.direct() instanceof CannonProjectileEntity);
        fire("flint_and_steel");
        // The lighter takes health from 12 to 4 and sets 160 fire ticks, which is 8 seconds at the
        // 20 ticks a second Entity counts.
        assertEquals(4, target.health);
        assertEquals(160, target.fireTicks);
    }

    @Test
    void placesTheBlockInFrontOfTheStruckFaceAndMultiBlocksWhole() {
        // The wall's west face is at x = 5, so the stone goes into cell x = 4 on row y = 1.
        assertEquals("[4 1 0 stone]", fire("stone"));
        // Placement plays the block's own place sound and a 30-particle burst at the cell centre.
        assertTrue(game.level.sounds.contains("block.stone.place"));
        assertTrue(game.level.particles.contains("30 f_123794_ stone at (4.50, 1.50, 0.50)"));
        // Each shot lands in front of the one before.
        assertEquals("[3 1 0 oak_door {facing=WEST, half=LOWER}, 3 2 0 oak_door {facing=WEST, half=UPPER}]", fire("oak_door"));
        // A bed lands at x = 2, and its head goes one cell farther west, at x = 1.
        assertEquals("[1 1 0 red_bed {facing=WEST, part=HEAD}, 2 1 0 red_bed {facing=WEST, part=FOOT}]", fire("red_bed"));
        // Tall grass, like the door, takes two stacked cells.
        assertEquals("[0 1 0 tall_grass {half=LOWER}, 0 2 0 tall_grass {half=UPPER}]", fire("tall_grass"));
    }

    @Test
    void placesOneDefaultBlockWhenTheSecondCellIsTakenAndNothingOnATakenCell() {
        // Reuses the wall's stone state for the blocking cells.
        var stone = game.level.m_8055_(new BlockPos(5, 1, 0));
        // Blocks the cell above the landing cell, where a door or tall grass would put its top
        // half.
        game.level.m_7731_(new BlockPos(4, 2, 0), stone, 3);
        // Blocks the cell north of the landing cell, where a south-facing bed would put its head.
        game.level.m_7731_(new BlockPos(4, 1, -1), stone, 3);
        for (String item : List.of("oak_door", "red_bed", "tall_grass")) {
            // Built by hand so the shot has yaw 0, which Entity.m_6350_ maps to SOUTH: 0 / 90
            // rounds to 0, the first entry.
            CannonProjectileEntity shot = BlockGunMod.CANNON_PROJECTILE.get().m_20615_(game.level);
            shot.m_37446_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
            shot.m_6686_(1, 0, 0, 2.6f, 0);
            shot.m_7678_(1, 1.5, 0, 0, 0); // facing south, so a bed's head would go north, onto the stone
            game.level.m_7967_(shot);
            // With its second cell taken, each item places only one block, in its default state
            // with no properties.
            assertEquals("[4 1 0 " + item + "]", fly());
            // Clear the cell so the next item lands there too.
            game.level.blocks.remove(new BlockPos(4, 1, 0));
        }
        // The pig at (3, 1, 0) now stops the shot, and stone fills that very cell.
        game.target();
        game.level.m_7731_(new BlockPos(3, 1, 0), stone, 3);
        game.level.sounds.clear();
        // The cell to place into is taken, so nothing changes and only the two firing sounds play,
        // with no place sound.
        assertEquals("[]", fire("stone"));
        assertEquals(List.of("f_11913_", "f_11932_"), game.level.sounds);
    }

    @Test
    void lighterStartsFiresAtAndAroundTheCellInFront() {
        assertTrue(fire("flint_and_steel").contains("4 1 0 fire"));
        // Every fire block lies within x 3 to 4, y 1 to 2 and z -1 to 1, around the landing cell.
        game.level.blocks.forEach((pos, state) -> assertTrue(!state.toString().equals("fire")
                || pos.x() >= 3 && pos.x() <= 4 && pos.y() >= 1 && pos.y() <= 2 && Math.abs(pos.z()) <= 1, pos.toString()));
        // One from firing, as the item tests show, and one more on landing.
        assertEquals(2, Collections.frequency(game.level.sounds, "f_11874_"));
        // A 35-particle burst marks the lighter's landing.
        assertTrue(game.level.particles.stream().anyMatch(p -> p.startsWith("35 f_123744_")));
    }

    @Test
    void spawnsTheStoredMobWhereItLands() {
        fire("pig_spawn_egg");
        // Index 1, because the player is index 0 and the shot has left the list.
        Entity pig = game.level.entities.get(1);
        assertEquals(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("pig")), pig.type);
        // The pig appears near x = 5, by the wall.
        assertEquals(5.0, pig.pos.f_82479_, 0.05);
        // The pig keeps 40% of the shot's speed: 2.6 × 0.4 = 1.04 east.
        assertEquals(2.6 * 0.4, pig.motion.f_82479_, 1e-6);
        assertTrue(game.level.sounds.contains("f_12019_"));
        // An empty, malformed or unregistered type spawns nothing, so the count stays at the
        // player plus the first pig.
        for (String type : List.of("", "Not Valid", "minecraft:ghost")) {
            game.use(false, "minecraft:pig_spawn_egg");
            game.shot().setMob(true, type);
            fly();
            assertEquals(2, game.level.entities.size(), type);
        }
    }

    @Test
    void savesAndLoadsItsMode() {
        game.use(false, "minecraft:pig_spawn_egg");
        // Turn on the lighter mode too, so both flags go through the save.
        game.shot().setLighter(true);
        CompoundTag tag = new CompoundTag();
        game.shot().m_7380_(tag);
        CannonProjectileEntity loaded = BlockGunMod.CANNON_PROJECTILE.get().m_20615_(game.level);
        // A fresh projectile reads back both flags and the mob type.
        loaded.m_7378_(tag);
        assertEquals(List.of(true, "minecraft:pig", true), List.of(loaded.isMob(), loaded.getMobType(), loaded.isLighter()));
    }
}
