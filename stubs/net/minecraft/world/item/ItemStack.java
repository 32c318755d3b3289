// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a count of an item with its data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components());
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty() || count <= 0) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
        T value = updater.apply(getOrDefault(type, fallback));
        set(type, value);
        return value;
    }

    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    /** Wear, unless the holder is in creative; the stack breaks when the wear reaches its durability. */
    public void hurtAndBreak(int amount, LivingEntity holder, EquipmentSlot slot) {
        // The unbreakable component and the Unbreaking enchantment are ignored here, though the
        // game applies both, and no break effects play.
        if (getMaxDamage() <= 0 || holder instanceof Player player && player.getAbilities().instabuild) return;
        set(DataComponents.DAMAGE, getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) shrink(1);
    }

    /** Uses up amount, unless the holder is in creative. */
    public void consume(int amount, LivingEntity holder) {
        if (!(holder instanceof Player player && player.getAbilities().instabuild)) shrink(amount);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }

    /**
     * A custom name is not looked at here; when one is set, the game shows it in place of the
     * item's name.
     */
    public Component getHoverName() { return getItem().getName(this); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        // Two empty stacks match here only if their component maps are equal, so EMPTY and an air
        // stack differ; the game counts any two empty stacks as the same.
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    @Override public String toString() { return getCount() + " " + getItem().getDescriptionId(); }
}
