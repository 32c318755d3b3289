package com.example.examplemod;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Session;

/** Test helpers: a fresh client and server with the player at the origin looking along +Z. */
final class Play {
    private Play() {}

    static Session session() {
        Session session = new Session();
        session.moveTo(0, 0, 0, 0, 0);
        return session;
    }

    /** Puts the item in the player's main hand; answers the server's stack. */
    static ItemStack hold(Session session, Item item) {
        ItemStack stack = new ItemStack(item);
        session.serverPlayer.getInventory().setItem(0, stack);
        session.serverPlayer.getInventory().setSelectedSlot(0);
        session.sync();
        return stack;
    }

    static Zombie zombie(Session session, double x, double y, double z) {
        Zombie zombie = new Zombie(EntityType.ZOMBIE, session.serverLevel);
        zombie.setPos(x, y, z);
        session.serverLevel.addFreshEntity(zombie);
        return zombie;
    }

    /** Presses attack and lets the bullets fly. */
    static void shoot(Session session) {
        session.attack();
        session.tick(4);
    }

    static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }
}
