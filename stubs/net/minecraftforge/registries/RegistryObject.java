// Stand-in for Forge (stubs/, not Forge's code): a registry entry that resolves when its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Identifier id;
    private T value;

    RegistryObject(Identifier id) { this.id = id; }

    void bind(T value) { this.value = value; }

    public Identifier getId() { return id; }
    public boolean isPresent() { return value != null; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
