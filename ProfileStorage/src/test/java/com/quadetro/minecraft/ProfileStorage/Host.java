/*
 * prepare removes files an earlier test left in the working directory, then writes the plugin
 * config and the profiles file the host reads. start boots the host with ProfileStorage from
 * classes plus any extra plug-in paths. rows and assertLines read back the SQLite table and the
 * console output. into turns API callbacks into entries of one list, so a test can check values
 * and error strings in a single assertion.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadetro.minecraft.ProfileStorage.API.ProfileAPICallback;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

/** Test helper: the host in the working directory (target/) with ProfileStorage from target/classes. */
final class Host {
    /**
     * Lower-case, so it matches the UUID pattern of ProfileDataType.
     */
    static final String ALICE_ID = "8667ba71-b85a-4004-af54-457a9734eed7";

    private Host() {
    }

    /** Removes what an earlier test class left, writes the config and the host's profile data when given. */
    static void prepare(String config, String profiles) throws IOException {
        for (String left : List.of(".QUADETRO", "plugins", "profiles.yml")) {
            if (Files.exists(Path.of(left))) {
                try (Stream<Path> paths = Files.walk(Path.of(left))) {
                    // Reverse order puts each file before its directory, which must be empty
                    // before it can be deleted.
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
        }
        if (config != null) {
            Files.createDirectories(Path.of("plugins", "ProfileStorage"));
            Files.writeString(Path.of("plugins", "ProfileStorage", "config.yml"), config);
        }
        if (profiles != null) profiles(profiles);
    }

    static CraftServer start(Path... others) {
        // classes always comes first, followed by the extra paths in the order given.
        return CraftServer.start(Path.of("."), Stream.concat(Stream.of(Path.of("classes")), Stream.of(others)).toArray(Path[]::new));
    }

    static void profiles(String profiles) throws IOException {
        Files.writeString(Path.of("profiles.yml"), profiles);
    }

    static void assertLines(CraftServer server, String... lines) {
        List<String> output = server.getOutput();
        for (String line : lines) {
            assertTrue(output.contains(line), () -> "missing line: " + line + "\n" + String.join("\n", output));
        }
    }

    /** The rows the query gives, each as its columns joined by "|". */
    static List<String> rows(String query) throws SQLException {
        List<String> rows = new ArrayList<>();
        // Opens its own connection to the same SQLite file the plugin writes.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:.QUADETRO/Storage/Storage.db");
             ResultSet result = connection.createStatement().executeQuery(query)) {
            while (result.next()) {
                List<String> columns = new ArrayList<>();
                // JDBC numbers columns from 1. A NULL column gives a null string, which
                // String.join writes as "null".
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) columns.add(result.getString(i));
                rows.add(String.join("|", columns));
            }
        }
        return rows;
    }

    /** A callback that adds the value or the error to the list. */
    static <T> ProfileAPICallback<T> into(List<Object> answers) {
        return new ProfileAPICallback<>() {
            @Override
            public void onComplete(T value) {
                answers.add(value);
            }

            @Override
            public void onFailure(String error) {
                answers.add(error);
            }
        };
    }
}
