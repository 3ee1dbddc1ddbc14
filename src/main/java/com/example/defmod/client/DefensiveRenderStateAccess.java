/*
 * Read and write access to the entity id that the mixin attaches to class_10080 render states.
 */
package com.example.defmod.client;

public interface DefensiveRenderStateAccess {
    int defensivemod$getEntityId();

    void defensivemod$setEntityId(int entityId);
}
