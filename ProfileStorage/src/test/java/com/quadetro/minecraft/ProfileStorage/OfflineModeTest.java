/*
 * Checks offline mode. Textures are looked up by nick in the profile file: Alice's are stored,
 * while Carol has none and gets the predefined-textures message. Each row is keyed by the offline
 * UUID Minecraft derives from the nick, not the id in the profile file.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

/** Offline mode: the textures come from the profile API stand-in. */
class OfflineModeTest {

    @Test
    void texturesComeFromTheProfileApi() throws Exception {
        System.setProperty("host.onlineMode", "false");
        Host.prepare(null, "Alice: {id: " + Host.ALICE_ID + ", textures: dGV4dHVyZUE=, signature: c2lnQQ==}\nCarol: {id: 0c4f6b2e-9a1d-4e3b-8c5f-2d7a6e9b1f30}\n");
        CraftServer server = Host.start();
        server.console("join Alice");
        server.console("join Carol");
        server.tick(8);
        Host.assertLines(server, "[ProfileStorage] Using Online mode for loading properties!",
                "[ProfileStorage] Due to undefined texture properties of Carol, we will use predefined textures!");
        // Offline, players carry Minecraft's offline UUID, not the one the profile API knows.
        String alice = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes(StandardCharsets.UTF_8)).toString();
        // An offline UUID is the version-3 name UUID of "OfflinePlayer:" followed by the nick.
        String carol = UUID.nameUUIDFromBytes("OfflinePlayer:Carol".getBytes(StandardCharsets.UTF_8)).toString();
        // ifnull turns Carol's missing textures into empty strings, so her row ends in two empty
        // columns. ORDER BY Nick puts Alice first.
        assertEquals(List.of(alice + "|Alice|dGV4dHVyZUE=|c2lnQQ==", carol + "|Carol||"),
                Host.rows("SELECT UUID, Nick, ifnull(Texture, ''), ifnull(TextureSignature, '') FROM ProfileStorage ORDER BY Nick"));
        server.shutdown();
    }
}
