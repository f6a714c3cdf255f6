/*
 * Checks the one-time repair of a Nick column that compares case-sensitively. A table in the older
 * layout is written before start, and the config asks for the repair. After start, the log shows
 * the repair and no error, the key is gone from config.yml, and a Nick lookup in another case
 * finds the old row.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quadetro.minecraft.ProfileStorage.API.Data.ProfileConditionData;
import com.quadetro.minecraft.ProfileStorage.API.ProfileAPI;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class NickCaseColumnRepairTest {

    @Test
    void repairsTheNickColumnOnceAndRemovesTheKey() throws Exception {
        // prepare deletes any earlier database, so the table created below is the only one the
        // plugin finds.
        Host.prepare("Storage:\n  NickCaseColumnRepair: true\n", null);
        // A table of an older version: its Nick column compares case-sensitively.
        Files.createDirectories(Path.of(".QUADETRO", "Storage"));
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:.QUADETRO/Storage/Storage.db")) {
            // The Nick column names no collation, so SQLite compares it with BINARY, which is
            // case-sensitive.
            connection.createStatement().executeUpdate("CREATE TABLE ProfileStorage(UUID varchar(36), Date_Created DATETIME DEFAULT CURRENT_TIMESTAMP, "
                    + "Date_Updated DATETIME DEFAULT NULL, Nick varchar(16), Texture varchar(1024), TextureSignature varchar(1024), PRIMARY KEY (`UUID`))");
            connection.createStatement().executeUpdate("INSERT INTO ProfileStorage(UUID, Nick) VALUES ('" + Host.ALICE_ID + "', 'Alice')");
        }
        CraftServer server = Host.start();
        Host.assertLines(server, "[ProfileStorage] Table repairing (CaseSensitive Column)", "[ProfileStorage]   Column #2 Renamed.",
                "[ProfileStorage]   DONE", "[ProfileStorage] - - - - - Successfully loaded - - - - -");
        assertFalse(server.getOutput().stream().anyMatch(line -> line.contains("An error")), () -> String.join("\n", server.getOutput()));
        // With the key removed from the file, a later start does not run the repair again.
        assertFalse(Files.readString(Path.of("plugins", "ProfileStorage", "config.yml")).contains("NickCaseColumnRepair"));

        List<Object> answers = new ArrayList<>();
        // 'ALICE' finds the row stored as 'Alice' only if the repaired column ignores case.
        ProfileAPI.withStringValue(ProfileDataType.UUID, new ProfileConditionData<>(ProfileDataType.Nick, "ALICE"), Host.into(answers));
        // The answer arrives only after ticks, so the list is checked after two of them.
        server.tick(2);
        assertEquals(List.of(Host.ALICE_ID), answers);
        server.shutdown();
    }
}
