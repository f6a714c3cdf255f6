/*
 * Checks a profile cache with room for one entry. After Alice and Bob join, a first request for
 * Alice is answered only after ticks, while requests that hit the cache answer before the call
 * returns. A hit can come by nick in any case or by UUID. Loading Bob then removes Alice, so her
 * next request again waits for ticks.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quadetro.minecraft.ProfileStorage.API.Data.ProfileConditionData;
import com.quadetro.minecraft.ProfileStorage.API.ProfileAPI;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class ProfileCacheTest {

    @Test
    void answersFromTheCacheAtOnceAndEvictsWhenFull() throws Exception {
        Host.prepare("ProfileCacheSize: 1\n", null);
        CraftServer server = Host.start();
        server.console("join Alice");
        server.console("join Bob");
        server.tick(8);

        List<Object> answers = new ArrayList<>();
        ProfileAPI.withStringValue(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Alice"), Host.into(answers));
        // Empty before any tick, because the answer for Alice is not given during the call.
        assertEquals(List.of(), answers);
        server.tick(2);
        assertEquals(List.of("Alice"), answers);
        Host.assertLines(server, "[ProfileStorage]   Able to store 1 items of ProfileCacheData at the same time");

        // Hits: by nick whatever its case, and by UUID.
        String alice = Host.rows("SELECT UUID FROM ProfileStorage WHERE Nick = 'Alice'").get(0);
        ProfileAPI.withStringValue(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "ALICE"), Host.into(answers));
        ProfileAPI.withStringValue(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.UUID, alice), Host.into(answers));
        // No tick runs between the two requests and this assertion, so both were answered during
        // the call.
        assertEquals(List.of("Alice", "Alice", "Alice"), answers);

        // Loading Bob into the full cache removes Alice, so she is loaded again.
        answers.clear();
        ProfileAPI.withStringValue(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Bob"), Host.into(answers));
        server.tick(2);
        Host.assertLines(server, "[ProfileStorage] Removing profile Alice from Cache!");
        ProfileAPI.withStringValue(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Alice"), Host.into(answers));
        // Bob is answered, but Alice is not yet, since she is no longer cached.
        assertEquals(List.of("Bob"), answers);
        server.tick(2);
        assertEquals(List.of("Bob", "Alice"), answers);
        server.shutdown();
    }
}
