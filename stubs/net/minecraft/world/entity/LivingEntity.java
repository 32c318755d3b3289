// Stand-in for Minecraft 26.1 (stubs/, not the game's code): an entity with health, effects, equipment and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = (float) Attributes.MAX_HEALTH.value().defaultValue();
    private InteractionHand usedHand;
    private int useItemRemaining, ticksUsingItem;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}

    /**
     * Takes the full amount off health with no armor, effects or hurt cooldown in this stub, and
     * at zero discards a non-player at once; in the game dying takes ticks, and a player at zero
     * health is not alive, while here it still is.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || !isAlive()) return false;
        health = Math.max(0.0F, health - amount);
        if (health <= 0.0F) {
            LivingDeathEvent.BUS.post(new LivingDeathEvent(this, source));
            if (!(this instanceof Player)) discard();
        }
        return true;
    }

    /** Base value plus the ADD_VALUE modifiers of the items in the slots they apply in. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = attribute.value().defaultValue();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            for (var entry : stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers()) {
                if (entry.attribute() == attribute && entry.slot().test(slot)) value += entry.modifier().amount();
            }
        }
        return value;
    }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    /**
     * Capped only above in this stub; the game also clamps health at zero.
     */
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }
    public void heal(float amount) { setHealth(health + amount); }

    /**
     * Replaces any instance of the same effect outright here; the game keeps the stronger or
     * longer one.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
        ticksUsingItem = 0;
    }

    public boolean isUsingItem() { return usedHand != null; }
    public ItemStack getUseItem() { return usedHand == null ? ItemStack.EMPTY : getItemInHand(usedHand); }
    public int getTicksUsingItem() { return ticksUsingItem; }

    public void releaseUsingItem() {
        ItemStack stack = getUseItem();
        if (!stack.isEmpty()) stack.getItem().releaseUsing(stack, level(), this, useItemRemaining);
        usedHand = null;
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        if (usedHand != null && --useItemRemaining <= 0) releaseUsingItem();
        else if (usedHand != null) ticksUsingItem++;
        // Moves by the full velocity and damps it by 0.91 with no gravity or collision, unlike the
        // game.
        setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z);
        setDeltaMovement(getDeltaMovement().scale(0.91));
    }
}
