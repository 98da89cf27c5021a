// Stand-in of the game for running the mod here.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static class Options {
        private final String name;

        public Options(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }

    /**
     * Each constant here is only a name, unlike the game's registered particle types.
     */
    public static final Options f_123744_ = new Options("f_123744_"), f_123747_ = new Options("f_123747_"),
            f_123755_ = new Options("f_123755_"), f_123756_ = new Options("f_123756_"),
            f_123759_ = new Options("f_123759_"), f_123760_ = new Options("f_123760_"),
            f_123762_ = new Options("f_123762_"), f_123777_ = new Options("f_123777_"),
            f_123794_ = new Options("f_123794_"), f_123797_ = new Options("f_123797_"),
            f_123813_ = new Options("f_123813_");
}
