// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS, NEUTRAL
}
