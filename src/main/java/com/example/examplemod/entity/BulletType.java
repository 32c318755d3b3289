package com.example.examplemod.entity;

/**
 * What a bullet does on a hit besides its damage. BulletEntity syncs and saves the ordinal, so new
 * constants go at the end.
 */
public enum BulletType {
    NORMAL,
    FIRE,
    FROST,
    VOID,
    LIGHTNING,
    PLASMA,
    EARTH;

    /** An unknown ordinal reads as NORMAL. */
    public static BulletType fromOrdinal(int ordinal) {
        BulletType[] types = values();
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : NORMAL;
    }
}
