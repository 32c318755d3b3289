// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    private SoundEvents() {}
    public static final SoundEvent CROSSBOW_SHOOT = of("item.crossbow.shoot");
    public static final SoundEvent DRAGON_FIREBALL_EXPLODE = of("entity.dragon_fireball.explode");
    public static final SoundEvent BLAZE_SHOOT = of("entity.blaze.shoot");
    public static final SoundEvent GLASS_BREAK = of("block.glass.break");
    public static final SoundEvent ENDERMAN_TELEPORT = of("entity.enderman.teleport");
    public static final SoundEvent ENDERMAN_HURT = of("entity.enderman.hurt");
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = of("entity.lightning_bolt.thunder");
    public static final SoundEvent BEACON_POWER_SELECT = of("block.beacon.power_select");
    public static final SoundEvent IRON_DOOR_OPEN = of("block.iron_door.open");
    public static final SoundEvent IRON_DOOR_CLOSE = of("block.iron_door.close");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = of("entity.experience_orb.pickup");
    public static final SoundEvent ARROW_HIT_PLAYER = of("entity.arrow.hit_player");
    public static final SoundEvent STONE_HIT = of("block.stone.hit");
    public static final SoundEvent SNOWBALL_THROW = of("entity.snowball.throw");
    /**
     * In this stub these holders wrap unregistered events directly, unlike the game, where they
     * are references into the sound event registry.
     */
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(of("entity.generic.explode"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(of("item.armor.equip_iron"));

    private static SoundEvent of(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
