// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a sound.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
