// Stand-in of the game for running the mod here.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Records count, type and place only; spread and speed are dropped.
     */
    public void m_8767_(ParticleTypes.Options particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(count + " " + particle + " at " + new Vec3(x, y, z));
    }
}
