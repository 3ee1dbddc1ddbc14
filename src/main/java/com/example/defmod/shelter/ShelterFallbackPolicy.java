package com.example.defmod.shelter;

/**
 * Shared fallback semantics for children and unpaired civilians.
 */
public final class ShelterFallbackPolicy {

    public enum Action {
        MOVE_TO_SHELTER,
        REACH_GUARDIAN,
        HOLD_POSITION
    }

    /**
     * Child has intended guardian.
     *
     * @param closeToGuardian when false, reaching the guardian takes priority even while a shelter exists.
     */
    public static Action childWithGuardian(boolean shelterAvailable, boolean closeToGuardian) {
        // Distance to the guardian is checked before shelter, so a child far from its guardian
        // never gets MOVE_TO_SHELTER.
        if (!closeToGuardian) {
            return Action.REACH_GUARDIAN;
        }
        // Once close, a paired child follows the unpaired rule.
        return shelterAvailable ? Action.MOVE_TO_SHELTER : Action.HOLD_POSITION;
    }

    /**
     * Child/civilian with no intended guardian.
     */
    public static Action unpairedCivilian(boolean shelterAvailable) {
        return shelterAvailable ? Action.MOVE_TO_SHELTER : Action.HOLD_POSITION;
    }

    /**
     * Only static decisions; no instances.
     */
    private ShelterFallbackPolicy() {}
}
