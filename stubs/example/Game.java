// The game's part, on the stand-in of Minecraft and Forge: loads the mod as Forge would, registers the few
// game things a player could hold or meet, and plays the steps on its command line with the cannon.
package example;

import com.example.blockgunmod.CannonProjectileEntity;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Game {
    public final Map<ResourceLocation, List<Item>> tabs = new LinkedHashMap<>();
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);
    public LivingEntity target;
    public Level client;

    // The player stands at the origin facing east, holding the cannon, before a stone wall at x = 5.
    public static Game boot() throws Exception {
        var pig = EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC).m_20699_(0.9f, 0.9f).m_20712_("pig");
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("pig"), pig);
        Item.Properties p = new Item.Properties();
        Block stone = new Block("stone", false);
        Map.of("stone", new BlockItem(stone, p), "oak_door", new BlockItem(new DoorBlock("oak_door"), p),
                "red_bed", new BlockItem(new BedBlock("red_bed"), p), "tall_grass", new BlockItem(new DoublePlantBlock("tall_grass"), p),
                "flint_and_steel", Items.f_42409_, "pig_spawn_egg", new SpawnEggItem(pig, p), "stick", new Item(p))
                .forEach((name, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation(name), item));

        Game game = new Game();
        // Mods are found by walking the class folder above META-INF/mods.toml and checking each
        // class for Mod; loading with false skips static initialisers until the mod is built.
        Path classes = Path.of(Game.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(file).toString().replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, Game.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) game.load(type);
            }
        }
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(5, 0, -2), new BlockPos(5, 3, 2))) game.level.m_7731_(pos, stone.m_49966_(), 3);
        game.player.m_7678_(0, 0, 0, -90, 0);
        game.player.mainHand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("blockgunmod:block_cannon")));
        game.level.m_7967_(game.player);
        return game;
    }

    private void load(Class<?> modClass) throws Exception {
        FMLJavaModLoadingContext.loading = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only the items and entity-type registries get a RegisterEvent, unlike Forge, which posts
        // one for each registry.
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        for (Field tab : CreativeModeTabs.class.getFields()) {
            var event = new BuildCreativeModeTabContentsEvent((ResourceLocation) tab.get(null));
            bus.post(event);
            tabs.put(event.getTabKey(), event.entries);
        }
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        bus.post(setup);
        setup.work.forEach(Runnable::run);
    }

    // A use of the cannon, sneaking or not, with the item of this id (or nothing) in the off hand.
    public InteractionResultHolder<ItemStack> use(boolean sneaking, String offHand) {
        player.sneaking = sneaking;
        player.offHand = offHand == null ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(offHand)));
        // Only the server-side use runs, and its returned stack is not put back in the hand, both
        // unlike the game's item handling.
        return player.mainHand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    public LivingEntity target() {
        target = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("pig")).m_20615_(level);
        target.m_7678_(3, 1, 0, 0, 0);
        level.m_7967_(target);
        return target;
    }

    public CannonProjectileEntity shot() {
        return (CannonProjectileEntity) level.entities.stream().filter(e -> e instanceof CannonProjectileEntity).findFirst().orElse(null);
    }

    // Ticks the level until no projectile is left, each beside a client copy; returns the blocks that changed.
    public String fly() {
        var before = new HashMap<>(level.blocks);
        client = new Level(true);
        CannonProjectileEntity shot = shot();
        if (shot != null) {
            // The client copy gets its item, mob and lighter state, position and motion copied by
            // hand, where the game would send them to the client over the network.
            var copy = (CannonProjectileEntity) shot.type.m_20615_(client);
            copy.m_37446_(shot.m_7846_());
            copy.setMob(shot.isMob(), shot.getMobType());
            copy.setLighter(shot.isLighter());
            copy.pos = shot.pos;
            copy.motion = shot.motion;
            client.m_7967_(copy);
        }
        // Ticking stops after 100 rounds even if a projectile remains, unlike the game, and each
        // round ticks the server entities before the client ones on one thread.
        for (int tick = 0; tick < 100 && shot() != null; tick++) {
            List.copyOf(level.entities).forEach(Entity::m_8119_);
            List.copyOf(client.entities).forEach(Entity::m_8119_);
        }
        return level.blocks.entrySet().stream().filter(e -> !e.getValue().equals(before.get(e.getKey())))
                .map(e -> e.getKey().x() + " " + e.getKey().y() + " " + e.getKey().z() + " " + e.getValue()).sorted().toList().toString();
    }

    public static void main(String[] args) throws Exception {
        Game game = boot();
        ForgeRegistries.ITEMS.values.forEach((id, item) -> {
            if (id.namespace().equals("blockgunmod")) System.out.println(id + ": " + item.getClass().getSimpleName() + ", stack size " + item.maxStackSize);
        });
        ForgeRegistries.ENTITY_TYPES.values.forEach((id, type) -> {
            if (id.namespace().equals("blockgunmod")) System.out.printf("%s: %s x %s, tracking range %d, update interval %d, renderer %s%n",
                    id, type.width, type.height, type.trackingRange, type.updateInterval,
                    EntityRenderers.PROVIDERS.get(type).create(new EntityRenderers.Context()).getClass().getSimpleName());
        });
        game.tabs.forEach((tab, items) -> System.out.println("tab " + tab + ": " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        for (int i = 0; i < args.length; i++) {
            String step = args[i], item = i + 1 < args.length && args[i + 1].contains(":") ? args[++i] : null;
            System.out.println("\n> " + step + (item == null ? "" : " " + item));
            switch (step) {
                case "load" -> game.report(game.use(true, item));
                case "fire" -> game.report(game.use(false, item));
                case "target" -> System.out.println("pig at " + game.target().pos);
                case "creative" -> game.player.m_150110_().f_35937_ = true;
                default -> throw new IllegalArgumentException("steps: load ITEM, fire [ITEM], target, creative");
            }
        }
    }

    private void report(InteractionResultHolder<ItemStack> result) {
        System.out.println("result: " + result.result() + ", messages: " + player.messages);
        player.messages.clear();
        var present = List.copyOf(level.entities);
        String blocks = fly();
        System.out.println("sounds: " + level.sounds);
        level.sounds.clear();
        System.out.println("blocks: " + blocks);
        level.entities.stream().filter(e -> !present.contains(e))
                .forEach(e -> System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(e.type) + " at " + e.pos + ", moving " + e.motion));
        if (target != null) System.out.println("target: health " + target.health + ", fire ticks " + target.fireTicks);
        System.out.println("trail: " + client.particles);
    }
}
