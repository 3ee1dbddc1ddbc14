/*
 * Roles that assign gives villagers while their settlement is in FULL_DEFENCE.
 */
package com.example.defmod.settlement;

public enum DefenseRole {
    GUARD,
    CIVILIAN,
    CHILD
}
