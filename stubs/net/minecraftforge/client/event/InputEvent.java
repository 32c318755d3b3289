// Stand-in for Forge (stubs/, not Forge's code): input events; a listener may cancel a key's vanilla action.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class InputEvent {
    public record InteractionKeyMappingTriggered(boolean isAttack) {
        public static final EventBus<InteractionKeyMappingTriggered> BUS = EventBus.create(InteractionKeyMappingTriggered.class);
    }
}
