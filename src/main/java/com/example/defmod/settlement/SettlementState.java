/*
 * Settlement phases: PEACEFUL, then FULL_DEFENCE under threat, then RECOVERY before PEACEFUL
 * again.
 */
package com.example.defmod.settlement;

public enum SettlementState {
    PEACEFUL,
    FULL_DEFENCE,
    RECOVERY
}
