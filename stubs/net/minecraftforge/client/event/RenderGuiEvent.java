// Stand-in for Forge (stubs/, not Forge's code): the in-game GUI is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RenderGuiEvent {
    public record Post(GuiGraphicsExtractor getGuiGraphics) {
        public static final EventBus<Post> BUS = EventBus.create(Post.class);
    }
}
