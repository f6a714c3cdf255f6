/*
 * Test base that boots a CraftServer host per test from a freshly cleared folder, drives it with
 * console lines and checks the printed output. start must run before run, balance or stop can do
 * anything. run notes the output size before its lines and returns only what they added. has and
 * lacks match whole lines exactly. After each test, the server is shut down if it is still
 * running.
 */
package com.quadetro.minecraft.Voting;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;

/**
 * Runs the plug-in from target/classes in the host, in a fresh server folder per test.
 */
abstract class VotingHost {
    /** Short rounds and pauses; the other options are the bundled defaults. */
    static final String CONFIG = """
            Round:
              Duration: 5
              Pause:
                Global:
                  Duration: 2
                Personal:
                  Activity: false
              TimeChangeAnimation:
                Activity: false
            Visual:
              InfoIntervals: ["5:3", "1:0"]
              ActionBar:
                Progress:
                  Count: 4
                  Color:
                    Positive: "&aA"
                    Negative: "&cD"
            """;

    /**
     * Set by start; stop checks it for null.
     */
    CraftServer server;

    /** Writes the files (name, content pairs) into plugins/Voting, starts the host and runs the lines. */
    List<String> start(String... files) {
        // The folder is named after the test class, so each class wipes and reuses only its own
        // folder.
        Path root = Path.of("host", getClass().getSimpleName());
        try {
            if (Files.exists(root)) {
                try (Stream<Path> paths = Files.walk(root)) {
                    // Reverse order deletes children before their folders, because a folder is
                    // removed only when empty.
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            Path data = Files.createDirectories(root.resolve("plugins/Voting"));
            // The arguments are name and content pairs, so i steps by two; an odd count fails on
            // files[i + 1].
            for (int i = 0; i < files.length; i += 2) Files.writeString(data.resolve(files[i]), files[i + 1]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = CraftServer.start(root, Path.of("classes"));
        return server.getOutput();
    }

    static String bundled(String name) {
        try {
            return Files.readString(Path.of("classes", name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs console lines and returns what they printed. */
    List<String> run(String... lines) {
        // The index marks where this call's output begins, and subList keeps only the lines from
        // there on.
        int from = server.getOutput().size();
        for (String line : lines) server.console(line);
        List<String> output = server.getOutput();
        return output.subList(from, output.size());
    }

    double balance(String player) {
        return server.getEconomy().getBalance(Bukkit.getPlayerExact(player));
    }

    static void has(List<String> output, String... lines) {
        // contains needs the exact whole line; the failure message lists the full output to help
        // find near misses.
        for (String line : lines) assertTrue(output.contains(line), () -> "missing: " + line + "\n" + String.join("\n", output));
    }

    static void lacks(List<String> output, String... lines) {
        for (String line : lines) assertFalse(output.contains(line), () -> "unexpected: " + line + "\n" + String.join("\n", output));
    }

    @AfterEach
    void stop() {
        if (server != null && server.isRunning()) server.shutdown();
    }
}
