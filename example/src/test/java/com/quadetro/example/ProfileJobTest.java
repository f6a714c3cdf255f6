/*
 * Starts a test server with the example plug-in and ProfileStorage's code, seeded with one known
 * profile, and checks the answers of the profile and skull sub-commands. Stored tables from an
 * earlier run are deleted first, so lookups rely only on the seeded profiles.yml and on joins. A
 * lookup for a player who has not joined yet is sent with queue. It fails first and is expected to
 * be answered once that player joins.
 */
package com.quadetro.example;

import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ProfileJobTest {
    private static final String ALICE = "8667ba71-b85a-4004-af54-457a9734eed7";

    @Test
    void exampleProfileAndSkull() throws Exception {
        // Surefire runs in example/target: ProfileStorage keeps its table in .QUADETRO/Storage below it.
        Path root = Path.of("").toAbsolutePath();
        // Files.walk lists a folder before its contents; reverse order deletes children first,
        // because File.delete removes only empty folders.
        if (Files.exists(root.resolve(".QUADETRO/Storage"))) {
            try (Stream<Path> files = Files.walk(root.resolve(".QUADETRO/Storage"))) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Files.writeString(root.resolve("profiles.yml"), "Alice: {id: " + ALICE + ", textures: dGV4dHVyZUE=, signature: c2lnQQ==}\n");
        // The location ProfileStorage's classes were loaded from is taken from the test class path
        // and passed to the server as a second plug-in.
        Path profileStorage = Path.of(ProfileStorage.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        CraftServer server = CraftServer.start(root, Path.of("classes"), profileStorage);

        server.console("join Alice");
        // Eight ticks let the server handle Alice's join before she is looked up.
        server.tick(8);
        server.console("example profile UUID Nick Alice");
        server.console("example skull UUID " + ALICE);
        // Dave has not joined yet, so this queued lookup is expected to fail first and to be
        // answered with Dave only after his join and the following ticks.
        server.console("example profile Nick Nick Dave queue");
        server.tick(4);
        server.console("join Dave");
        server.tick(8);
        List<String> output = server.getOutput();
        assertTrue(output.containsAll(List.of("onComplete: " + ALICE,
                "onComplete: ItemStack{PLAYER_HEAD x 1, CraftMetaSkull{name=null, lore=null, enchants={}}}, texture: dGV4dHVyZUE=",
                "[ProfileStorage] Request failed! Creating QueueRequest!", "onComplete: Dave")), output::toString);
        server.shutdown();
    }
}
