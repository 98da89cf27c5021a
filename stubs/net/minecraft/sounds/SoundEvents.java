// Stand-in of the game for running the mod here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11675_ = "f_11675_", f_11874_ = "f_11874_", f_11913_ = "f_11913_",
            f_11932_ = "f_11932_", f_11942_ = "f_11942_", f_12019_ = "f_12019_";
}
