// Stand-in of the game for running the mod here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public static class Abilities {
        public boolean f_35937_;
    }

    private final Abilities abilities = new Abilities();
    public ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    public boolean sneaking;
    public final List<String> messages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player"), level);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public boolean m_6144_() { return sneaking; }
    public Abilities m_150110_() { return abilities; }
    /**
     * This only records the text; the game sends the message to the player instead.
     */
    public void m_213846_(Component message) { messages.add(message.getString()); }
}
