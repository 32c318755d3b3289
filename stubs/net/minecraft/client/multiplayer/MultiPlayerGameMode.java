// Stand-in for Minecraft 26.1 (stubs/, not the game's code): sends the client's menu button clicks to the server.
package net.minecraft.client.multiplayer;

import standin.Session;

public class MultiPlayerGameMode {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Session.current().serverButtonClick(containerId, buttonId);
    }
}
