/*
 * Immutable pair of a hostile entity's UUID and its type id string.
 */
package com.example.defmod.threat;

import java.util.UUID;

public record AggressorSnapshot(UUID entityId, String entityTypeId) {
}
