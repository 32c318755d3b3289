/*
 * A melee item whose attack modifiers are built by a static helper, and which loses one durability
 * each time it hits.
 */
package com.example.examplemod.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * A fast melee weapon. Each hit costs 1 durability.
 */
public class TacticalKnifeItem extends Item {

    public TacticalKnifeItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * +5 attack damage and -1.6 attack speed in the main hand: 6 damage a hit, 2.4 hits a second.
     */
    public static ItemAttributeModifiers createKnifeAttributes() {
        // Reuses Item's base damage and speed modifier ids, so these replace the hand's base
        // modifiers. They add to the player's base values of 1 damage and 4 attack speed.
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 5.0, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(BASE_ATTACK_SPEED_ID, -1.6, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Called after a hit lands. hurtAndBreak needs the stack to be damageable, and it breaks
        // the item once the damage reaches the maximum.
        stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
    }
}
