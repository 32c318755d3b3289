// Stand-in for Minecraft 26.1 (stubs/, not the game's code): a kind of item, its default components and its hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

public class Item {
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;
    private final String descriptionId;

    public Item(Properties properties) {
        Identifier id = Objects.requireNonNull(properties.id, "Item id not set").identifier();
        this.components = Map.copyOf(properties.components);
        this.descriptionId = (properties.blockPrefix ? "block." : "item.") + id.getNamespace() + "." + id.getPath();
    }

    Map<DataComponentType<?>, Object> components() { return components; }

    public String getDescriptionId() { return descriptionId; }
    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Always PASS here; the game's default use also starts eating consumable items and swaps
     * equippable ones into their slot.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {}
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {}

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        /**
         * Only the stack size is a default here; the game gives every item more defaults, such as
         * rarity, an empty enchantment list and empty attribute modifiers.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private ResourceKey<Item> id;
        private boolean blockPrefix;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        public Properties durability(int maxDamage) {
            return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0).stacksTo(1);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }

        /** Worn in the type's slot, with the material's defence for that type. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // Only the slot, look and armour value are set here; the game's armour properties also
            // set durability from the material and piece, toughness and knockback resistance,
            // enchantability, the equip sound and the repair item.
            return stacksTo(1).component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), material.assetId()))
                    .attributes(ItemAttributeModifiers.builder().add(Attributes.ARMOR,
                            new AttributeModifier(Identifier.withDefaultNamespace("armor." + type.name().toLowerCase()),
                                    material.defense().get(type), AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.bySlot(type.getSlot())).build());
        }

        public Properties useBlockDescriptionPrefix() {
            blockPrefix = true;
            return this;
        }
    }
}
