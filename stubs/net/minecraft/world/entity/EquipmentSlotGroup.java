// Stand-in for Minecraft 26.1 (stubs/, not the game's code): the slots an attribute change applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND(EquipmentSlot.MAINHAND), FEET(EquipmentSlot.FEET), LEGS(EquipmentSlot.LEGS),
    CHEST(EquipmentSlot.CHEST), HEAD(EquipmentSlot.HEAD), BODY(EquipmentSlot.BODY);

    private final EquipmentSlot slot;

    EquipmentSlotGroup(EquipmentSlot slot) { this.slot = slot; }

    public boolean test(EquipmentSlot other) { return slot == other; }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        for (EquipmentSlotGroup group : values()) if (group.slot == slot) return group;
        throw new IllegalArgumentException(slot.name());
    }
}
