// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the client's player; its view zoom is asked of Forge's event.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ComputeFovModifierEvent;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) { super(level); }

    public float getFieldOfViewModifier() {
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(this, 1.0F);
        ComputeFovModifierEvent.BUS.post(event);
        return event.getNewFovModifier();
    }
}
