/*
 * Tracks a settlement's phase with its start time and reason; update applies the threat rules, and
 * force sets a phase directly.
 */
package com.example.defmod.settlement;

public final class SettlementStateMachine {
    private SettlementState state = SettlementState.PEACEFUL;
    private String transitionReason = "created";
    private long since;

    public SettlementStateMachine(long time) {
        this.since = time;
    }

    public SettlementState state() {
        return state;
    }

    public String transitionReason() {
        return transitionReason;
    }

    /**
     * Makes no checks; since resets even if the phase is unchanged, which restarts the 600 wait.
     */
    public void force(SettlementState state, long time, String reason) {
        this.state = state;
        this.since = time;
        this.transitionReason = reason;
    }

    /**
     * A threat jumps to FULL_DEFENCE at once; otherwise each step down waits 600 from the start of
     * the phase. Example: FULL_DEFENCE at 900 with the threat gone by 1000 gives RECOVERY at 1500
     * and PEACEFUL at 2100.
     */
    public boolean update(boolean threatened, long time) {
        if (threatened && state != SettlementState.FULL_DEFENCE) {
            force(SettlementState.FULL_DEFENCE, time, "threat_detected");
        } else if (threatened || state == SettlementState.PEACEFUL || time - since < 600) {
            return false;
        } else if (state == SettlementState.FULL_DEFENCE) {
            force(SettlementState.RECOVERY, time, "threat_cleared");
        } else {
            force(SettlementState.PEACEFUL, time, "recovered");
        }
        return true;
    }
}
