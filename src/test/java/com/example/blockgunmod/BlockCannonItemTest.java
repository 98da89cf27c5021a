/*
 * Exercises the cannon item through Game.use, which sets the player's sneaking flag and off-hand
 * stack and then calls the item's use on the server level. A sneaking use moves the off-hand item
 * into the cannon stack's tag as a stored round. A plain use fires the stored round, or if there
 * is none the off-hand item, as a projectile. That projectile stays in the level because these
 * tests never tick it. Each test boots a fresh Game, so no tag, sound or message carries over
 * between tests.
 */
package com.example.blockgunmod;

import static org.junit.jupiter.api.Assertions.*;

import example.Game;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockCannonItemTest {
    private Game game;

    @BeforeEach
    void boot() throws Exception {
        game = Game.boot();
    }

    /**
     * The tag of the cannon stack in the main hand, where the stored round is kept.
     */
    private CompoundTag tag() {
        return game.player.mainHand.m_41784_();
    }

    @Test
    void sneakingLoadsOneRoundAndASecondLoadReplacesIt() {
        // CONSUME rather than SUCCESS because the level is a ServerLevel, which is not client
        // side.
        assertEquals("CONSUME", game.use(true, "minecraft:stone").result());
        assertEquals(Map.of("HasAmmo", true, "AmmoType", "block", "AmmoId", "minecraft:stone"), tag());
        // Loading takes the off-hand item from a player who is not in creative.
        assertTrue(game.player.offHand.m_41619_());
        game.use(true, "minecraft:flint_and_steel");
        // A second load overwrites the round instead of adding a second one.
        assertEquals("lighter", tag().m_128461_("AmmoType"));
        game.use(true, "minecraft:pig_spawn_egg");
        // A spawn egg stores its own id and also the entity type it spawns.
        assertEquals(List.of("mob", "minecraft:pig_spawn_egg", "minecraft:pig"),
                List.of(tag().m_128461_("AmmoType"), tag().m_128461_("AmmoId"), tag().m_128461_("EntityType")));
        // Each load sends one chat line, so index 2 is the egg's.
        assertEquals("§a[Пушка] Заряжено яйцо призыва: §eminecraft:pig_spawn_egg", game.player.messages.get(2));
        // One sound per load: the block and egg loads share a sound, and the lighter has its own.
        assertEquals(List.of("f_11675_", "f_11942_", "f_11675_"), game.level.sounds);
        // Loading alone spawns no projectile.
        assertNull(game.shot());
    }

    @Test
    void firesTheStoredRoundAlongTheLookWithRecoil() {
        game.use(true, "minecraft:stone");
        // Drop the loading sound so only the firing sounds are checked.
        game.level.sounds.clear();
        assertEquals("CONSUME", game.use(false, null).result());
        // Firing leaves only HasAmmo false and removes the type and id keys.
        assertEquals(Map.of("HasAmmo", false), tag());
        CannonProjectileEntity shot = game.shot();
        assertEquals("minecraft:stone", shot.m_7846_().m_41720_().m_41466_().getString());
        assertFalse(shot.isMob() || shot.isLighter());
        // The player faces yaw -90, so the look vector is (1, 0, 0): -sin(-90°) = 1 on x and
        // cos(-90°) = 0 on z. Times speed 2.6 this gives (2.6, 0, 0).
        assertArrayEquals(new double[] {2.6, 0, 0}, new double[] {shot.motion.f_82479_, shot.motion.f_82480_, shot.motion.f_82481_}, 1e-6);
        assertEquals(List.of("f_11913_", "f_11932_"), game.level.sounds);
        // Muzzle smoke 1.2 blocks along the look, at height 1.62.
        assertTrue(game.level.particles.contains("1 f_123747_ at (1.20, 1.62, 0.00)"));
        assertTrue(game.player.f_19864_);
        var push = game.player.motion;
        // Recoil is 0.2 against the look and 0.05 upward.
        assertArrayEquals(new double[] {-0.2, 0.05, 0}, new double[] {push.f_82479_, push.f_82480_, push.f_82481_}, 1e-6);
    }

    @Test
    void firesAndUsesUpTheOffHandAmmoWhenNothingIsStored() {
        // Nothing is stored, so the off-hand lighter is what gets fired.
        game.use(false, "minecraft:flint_and_steel");
        assertTrue(game.shot().isLighter());
        assertTrue(game.player.offHand.m_41619_());
        // The two firing sounds, then two more that come with a lighter round.
        assertEquals(List.of("f_11913_", "f_11932_", "f_11942_", "f_11874_"), game.level.sounds);
    }

    @Test
    void aStoredRoundWinsOverTheOffHandAndCreativeKeepsTheOffHandItem() {
        game.use(true, "minecraft:stone");
        game.use(false, "minecraft:flint_and_steel");
        // The stored stone fires instead of the off-hand lighter, and the lighter stays in hand.
        assertFalse(game.shot().isLighter());
        assertFalse(game.player.offHand.m_41619_());
        // Creative mode, the same flag that Game's creative step sets.
        game.player.m_150110_().f_35937_ = true;
        game.use(true, "minecraft:stone");
        // In creative, loading leaves the off-hand stone in place.
        assertFalse(game.player.offHand.m_41619_());
    }

    @Test
    void failsWithNoAmmoAndUsesUpARoundThatCannotBeResolved() {
        // Nothing is stored and the off hand is empty.
        assertEquals("FAIL", game.use(false, null).result());
        // A stick is not a usable round.
        assertEquals("FAIL", game.use(false, "minecraft:stick").result());
        // Store a round by hand whose block id is not registered.
        tag().m_128379_("HasAmmo", true);
        tag().m_128359_("AmmoType", "block");
        tag().m_128359_("AmmoId", "minecraft:gone");
        // The stored round wins over the off-hand stone, cannot be resolved, and is still cleared.
        assertEquals("FAIL", game.use(false, "minecraft:stone").result());
        assertEquals(Map.of("HasAmmo", false), tag());
        assertFalse(game.player.offHand.m_41619_());
        // All three failures send the same no-ammo message.
        assertEquals(3, game.player.messages.stream().filter(m -> m.startsWith("§c[Пушка] Нет снарядов!")).count());
        assertNull(game.shot());
    }
}
