// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a player: inventory, abilities, cooldowns, menus, melee.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** The overlay messages this player was shown, newest last. */
    public final List<Component> overlayMessages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }

    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    /**
     * Leaves containerMenu null in this stub; in the game a player falls back to its own inventory
     * menu.
     */
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    /** A melee hit with the main-hand item's attack damage. */
    public void attack(Entity target) {
        // No attack cooldown, criticals or knockback here; the game scales damage by attack
        // strength.
        ItemStack weapon = getMainHandItem();
        if (target instanceof LivingEntity living
                && living.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) {
            weapon.getItem().postHurtEnemy(weapon, living, this);
        }
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
