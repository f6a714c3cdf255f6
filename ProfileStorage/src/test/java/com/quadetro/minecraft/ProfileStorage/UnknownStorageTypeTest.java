/*
 * Checks that a storage type the plugin does not know, postgres, ends in the loading-failed line
 * and leaves ProfileStorage disabled.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class UnknownStorageTypeTest {

    @Test
    void anUnknownStorageTypeDisablesThePlugin() throws Exception {
        Host.prepare("Storage:\n  Type: postgres\n", null);
        CraftServer server = Host.start();
        Host.assertLines(server, "[ProfileStorage] - - - - - Loading failed - - - - -");
        assertFalse(Bukkit.getPluginManager().getPlugin("ProfileStorage").isEnabled());
        server.shutdown();
    }
}
