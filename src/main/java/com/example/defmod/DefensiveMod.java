/*
 * Initializer that runs DefenseCommands setup, then ServerDefenseCoordinator setup, which hooks
 * the end-of-world-tick handler that drives settlement scans.
 */
package com.example.defmod;

import com.example.defmod.command.DefenseCommands;
import com.example.defmod.server.ServerDefenseCoordinator;

import net.fabricmc.api.ModInitializer;

public final class DefensiveMod implements ModInitializer {
    @Override
    public void onInitialize() {
        DefenseCommands.initialize();
        ServerDefenseCoordinator.initialize();
    }
}
