/*
 * Checks that ProfileStorage enables on the default SQLite storage next to ParkourModuleChecker,
 * which reports it can hook into it. It also checks that the plugin creates its table with the six
 * listed columns in order, and closes the connection and clears on shutdown.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quadetro.minecraft.ParkourModuleChecker.ParkourModuleChecker;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class StorageTest {

    @Test
    void enablesOnSqliteBesideTheCheckerAndClosesOnDisable() throws Exception {
        // The checker is loaded from the location its class came from.
        Path checker = Path.of(ParkourModuleChecker.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Host.prepare(null, null);
        CraftServer server = Host.start(checker);
        Host.assertLines(server, "[ProfileStorage] SQLITE Integration", "[ProfileStorage]   Connected to SQLITE!",
                "[ProfileStorage] - - - - - Successfully loaded - - - - -", "ProfileStorage", "  Able to hook with ProfileStorage!");
        assertEquals(List.of("UUID|Date_Created|Date_Updated|Nick|Texture|TextureSignature"),
                Host.rows("SELECT group_concat(name, '|') FROM pragma_table_info('ProfileStorage')"));

        server.shutdown();
        Host.assertLines(server, "[ProfileStorage] SQLITE Closing", "[ProfileStorage]   Closed", "[ProfileStorage]   Cleared",
                "[ProfileStorage] - - - - - Successfully unloaded - - - - -");
    }
}
