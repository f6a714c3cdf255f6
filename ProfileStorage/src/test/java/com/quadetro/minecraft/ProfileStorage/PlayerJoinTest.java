/*
 * Checks what a join in online mode writes. Both tests share one host, started once in start with
 * a listener that records in SAVED the name of each player whose save event fires. The first test
 * creates Alice's row, updates it when she rejoins as Alicia with new textures, and logs nothing
 * when she rejoins unchanged. The second stores Carol without textures as NULL columns and fills
 * them on a later join.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.quadetro.minecraft.ProfileStorage.Listeners.Events.ProfileDataSaveEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Online mode: the textures come from the joining player's profile. */
class PlayerJoinTest {
    private static final String CAROL_ID = "0c4f6b2e-9a1d-4e3b-8c5f-2d7a6e9b1f30";
    /**
     * Player names in the order their save events fired, shared by the listener and both tests.
     */
    private static final List<String> SAVED = new ArrayList<>();
    private static CraftServer server;

    public static class SaveListener implements Listener {
        @EventHandler
        public void onSave(ProfileDataSaveEvent event) {
            SAVED.add(event.getPlayer().getName());
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Host.prepare(null, null);
        server = Host.start();
        // Registered after start, so only saves from this point on are recorded.
        Bukkit.getPluginManager().registerEvents(new SaveListener(), ProfileStorage.getInstance());
    }

    @AfterAll
    static void stop() {
        server.shutdown();
    }

    private static String row(String id) throws Exception {
        // get(0) fails when the join wrote no row for the UUID.
        return Host.rows("SELECT Nick, Texture, TextureSignature FROM ProfileStorage WHERE UUID = '" + id + "'").get(0);
    }

    @Test
    void aJoinCreatesTheRowAndAJoinWithAChangedNickOrTextureUpdatesIt() throws Exception {
        // The profile file is written before the join, since the join reads it.
        Host.profiles("Alice: {id: " + Host.ALICE_ID + ", textures: dGV4dHVyZUE=, signature: c2lnQQ==}\n");
        server.console("join Alice");
        server.tick(6);
        Host.assertLines(server, "[ProfileStorage] Profile data of Alice were created!");
        assertEquals("Alice|dGV4dHVyZUE=|c2lnQQ==", row(Host.ALICE_ID));
        // Exactly one save event for the first join.
        assertEquals(1, Collections.frequency(SAVED, "Alice"));

        server.console("quit Alice");
        // Same UUID under a new nick and new textures, so the row is updated, not created again.
        Host.profiles("Alicia: {id: " + Host.ALICE_ID + ", textures: dGV4dHVyZUI=, signature: c2lnQg==}\n");
        server.console("join Alicia");
        server.tick(6);
        Host.assertLines(server, "[ProfileStorage] Profile data of player Alicia were updated!");
        assertEquals("Alicia|dGV4dHVyZUI=|c2lnQg==", row(Host.ALICE_ID));

        server.console("quit Alicia");
        // Clearing the output leaves only the third join's lines for the next assertion.
        server.clearOutput();
        server.console("join Alicia");
        server.tick(6);
        // An unchanged rejoin logs neither the created nor the updated message.
        assertFalse(server.getOutput().stream().anyMatch(line -> line.contains("Profile data")), () -> String.join("\n", server.getOutput()));
        // Alice is still counted once; saves after the rename carry the name Alicia.
        assertEquals(1, Collections.frequency(SAVED, "Alice"));
    }

    @Test
    void aPlayerWithoutTexturesIsStoredWithNoneAndGetsThemLater() throws Exception {
        Host.profiles("Carol: {id: " + CAROL_ID + "}\n");
        server.console("join Carol");
        server.tick(6);
        Host.assertLines(server, "[ProfileStorage] Due to an error at loading textures of Carol, we will use predefined textures!",
                "[ProfileStorage] Profile data of Carol were created!");
        // In SQLite, IS NULL yields 1, so "Carol|1|1" means both texture columns are NULL.
        assertEquals(List.of("Carol|1|1"), Host.rows("SELECT Nick, Texture IS NULL, TextureSignature IS NULL FROM ProfileStorage WHERE UUID = '" + CAROL_ID + "'"));

        server.console("quit Carol");
        Host.profiles("Carol: {id: " + CAROL_ID + ", textures: dGV4dHVyZUM=, signature: c2lnQw==}\n");
        server.console("join Carol");
        server.tick(6);
        Host.assertLines(server, "[ProfileStorage] Profile data of player Carol were updated!");
        assertEquals("Carol|dGV4dHVyZUM=|c2lnQw==", row(CAROL_ID));
    }
}
