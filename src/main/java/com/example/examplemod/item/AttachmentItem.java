package com.example.examplemod.item;

import net.minecraft.world.item.Item;

/**
 * One class for all eleven attachments; the AttachmentType tells them apart.
 */
public class AttachmentItem extends Item {

    private final AttachmentType type;

    public AttachmentItem(AttachmentType type, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    public AttachmentType getType() { return type; }
}
