// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the outcome of a use.
package net.minecraft.world;

public interface InteractionResult {
    InteractionResult SUCCESS = new Outcome("SUCCESS");
    InteractionResult CONSUME = new Outcome("CONSUME");
    InteractionResult FAIL = new Outcome("FAIL");
    InteractionResult PASS = new Outcome("PASS");

    record Outcome(String name) implements InteractionResult {
    }
}
