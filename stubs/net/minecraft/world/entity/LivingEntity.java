// Stand-in of the game for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public DamageSource lastDamageSource;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {}

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Never refuses damage here, unlike the game.
        health -= amount;
        lastDamageSource = source;
        return true;
    }
}
