// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the server's player; ticks its inventory and opens menus.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import standin.Session;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public void tick() {
        super.tick();
        Inventory inventory = getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) {
                stack.getItem().inventoryTick(stack, (ServerLevel) level(), this,
                        i == inventory.getSelectedSlot() ? EquipmentSlot.MAINHAND : null);
            }
        }
    }

    /** Opens the menu here and, through the host's link, its copy and screen on the client. */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        Session.current().openClientMenu(containerMenu, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
}
