package com.quadetro.minecraft.ParkourModuleChecker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class ParkourModuleCheckerTest {

    @Test
    void printsTheReportAndDisablesItself() {
        // The plug-in is loaded from target/classes with its plugin.yml, as the host loads a jar.
        CraftServer server = CraftServer.start(Path.of("."), Path.of("classes"));
        List<String> output = server.getOutput();

        for (String line : List.of(
                "Version Compatibility", "  Plugin compatible with version v1_16_R3!",
                "ProfileStorage", "PlaceholderAPI", "  Plugin is not installed, here!",
                "    Able to use SQLite Driver!", "    Able to use MySQL Driver!",
                "    Able to hook with Vault!",
                "Summary", "  Required parts are missing or are unsupported!",
                "  Placeholders cannot be used at Parkour!", "  Required Storage driver is available.",
                // Vault alone is enough for economy rewards.
                "  Able to use Economy Rewards.",
                "Total Summary",
                "  This server is NOT suitable to use Parkour! Try to resolve all problems and run this checker again.")) {
            assertTrue(output.contains(line), () -> "missing line: " + line + "\n" + String.join("\n", output));
        }
        // PlayerPoints is absent: its probe is the last "not installed" line of the report.
        assertTrue(output.indexOf("  PlayerPoints") < output.lastIndexOf("    Plugin is not installed, here!"));
        assertFalse(Bukkit.getPluginManager().getPlugin("ParkourModuleChecker").isEnabled());
        server.shutdown();
    }
}
