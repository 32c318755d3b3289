// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a creative tab; its items are built from its generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems;

    private CreativeModeTab(Component displayName, DisplayItemsGenerator generator) {
        this.displayName = displayName;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    /** Built on first call; an item accepted twice is refused, as the game refuses it. */
    public List<ItemStack> getDisplayItems() {
        if (displayItems == null) {
            List<ItemStack> items = new ArrayList<>();
            // Any count is accepted here, whereas the game rejects a stack whose count is not
            // exactly 1.
            generator.accept(new ItemDisplayParameters(), stack -> {
                if (items.stream().anyMatch(held -> ItemStack.isSameItemSameComponents(held, stack))) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a creative tab");
                }
                items.add(stack);
            });
            displayItems = List.copyOf(items);
        }
        return displayItems;
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(Item item) { accept(new ItemStack(item)); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.literal("");
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        /**
         * The icon is dropped here, as is the order given to withTabsBefore; the game uses both
         * when it shows the tab.
         */
        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(title, generator); }
    }
}
