package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.item.GunItem;
import com.example.examplemod.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The client's side of the guns: the attack key fires, and aiming zooms and draws the scope.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT)
public class ClientGunEvents {

    private static final int SCOPE_BLACK = 0xFF000000;
    private static final int REFLEX_DOT = 0xFFFF2020;

    /**
     * With a gun in the main hand the attack key fires it instead of swinging: recoil and cooldown
     * here, the shot on the server. An empty magazine is sent too, so the server starts the
     * reload. Returning true cancels the vanilla attack.
     */
    @SubscribeEvent
    public static boolean onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        if (!event.isAttack() || mc.player == null) return false;
        ItemStack stack = mc.player.getMainHandItem();
        if (!(stack.getItem() instanceof GunItem gun)) return false;
        if (gun.fireGun(mc.level, mc.player, stack) || GunItem.getMagazineAmmo(stack) <= 0) {
            ModNetwork.sendFireGun();
        }
        return true;
    }

    /** While a gun is in use, the view zooms by its effective zoom. */
    @SubscribeEvent
    public static void onComputeFov(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();
        if (player.isUsingItem() && player.getUseItem().getItem() instanceof GunItem gun) {
            event.setNewFovModifier(event.getNewFovModifier() * gun.getEffectiveZoom(player.getUseItem()));
        }
    }

    /** While a gun is in use, its effective scope is drawn over the view. */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        if (player == null || !player.isUsingItem() || !(player.getUseItem().getItem() instanceof GunItem gun)) return;
        GuiGraphicsExtractor g = event.getGuiGraphics();
        int w = g.guiWidth(), h = g.guiHeight(), cx = w / 2, cy = h / 2;
        switch (gun.getEffectiveScope(player.getUseItem())) {
            case SNIPER -> {
                // A square lens as tall as the screen less a margin, black around it, cross hairs in it.
                int r = h / 2 - 10;
                g.fill(0, 0, w, cy - r, SCOPE_BLACK);
                g.fill(0, cy + r, w, h, SCOPE_BLACK);
                g.fill(0, cy - r, cx - r, cy + r, SCOPE_BLACK);
                g.fill(cx + r, cy - r, w, cy + r, SCOPE_BLACK);
                g.fill(cx - r, cy, cx + r, cy + 1, SCOPE_BLACK);
                g.fill(cx, cy - r, cx + 1, cy + r, SCOPE_BLACK);
            }
            case REFLEX -> g.fill(cx - 1, cy - 1, cx + 2, cy + 2, REFLEX_DOT);
            case NONE -> { }
        }
    }
}
