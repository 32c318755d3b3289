package com.example.examplemod.item;

/**
 * The overlay drawn while aiming a gun: none, a reflex dot, or a sniper scope.
 */
public enum ScopeType {
    NONE,
    SNIPER,
    REFLEX
}
