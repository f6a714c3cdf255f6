/*
 * Checks ProfileAPI against one host shared by all tests. It is started with a cache of one
 * profile, after Alice (with textures) and Carol (without) have joined; Dave is only in the
 * profile file. value sends one request and ticks twice so the callback can answer. The tests
 * cover lookups by nick and UUID, the format check of each condition value, queued requests
 * answered by a later save or a timeout, and skull items built from the stored texture.
 */
package com.quadetro.minecraft.ProfileStorage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.ItemStackUtilities;
import com.quadetro.minecraft.ProfileStorage.API.Data.ProfileConditionData;
import com.quadetro.minecraft.ProfileStorage.API.ProfileAPI;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProfileAPITest {
    private static final String DAVE_ID = "5d2f7c1a-3b4e-4f6a-9c8d-7e1f2a3b4c5d";
    private static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        // With room for one profile, the cache drops its entry as soon as another profile is
        // loaded, and the queue test relies on that.
        Host.prepare("ProfileCacheSize: 1\n", "Alice: {id: " + Host.ALICE_ID + ", textures: dGV4dHVyZUE=, signature: c2lnQQ==}\n"
                + "Carol: {id: 0c4f6b2e-9a1d-4e3b-8c5f-2d7a6e9b1f30}\nDave: {id: " + DAVE_ID + "}\n");
        server = Host.start();
        server.console("join Alice");
        server.console("join Carol");
        // Eight ticks let both joins finish saving before any test runs.
        server.tick(8);
    }

    @AfterAll
    static void stop() {
        server.shutdown();
    }

    /** The answers to a request for the requested type of the player whose value of the condition type is given. */
    private static List<Object> value(ProfileDataType requested, ProfileDataType condition, String value) {
        List<Object> answers = new ArrayList<>();
        ProfileAPI.withStringValue(requested, new ProfileConditionData<>(condition, value), Host.into(answers));
        server.tick(2);
        return answers;
    }

    @Test
    void givesValuesByNickAndByUUID() {
        assertEquals(List.of(Host.ALICE_ID), value(ProfileDataType.UUID, ProfileDataType.Nick, "Alice"));
        assertEquals(List.of("dGV4dHVyZUE="), value(ProfileDataType.Texture, ProfileDataType.UUID, Host.ALICE_ID));
        // '!' is outside the Nick pattern, so the request is refused before any lookup.
        assertEquals(List.of("Invalid Nick format!"), value(ProfileDataType.UUID, ProfileDataType.Nick, "Alice!"));
        // A valid nick with no row gets the not-found error.
        assertEquals(List.of("Request failed! User was not found!"), value(ProfileDataType.UUID, ProfileDataType.Nick, "Nobody"));
    }

    @Test
    void checksEachValueAgainstThePatternOfItsType() {
        // The UUID pattern allows only lower-case hex digits, so the upper-case UUID fails.
        assertEquals(List.of("Invalid UUID format!"), value(ProfileDataType.Nick, ProfileDataType.UUID, Host.ALICE_ID.toUpperCase()));
        // 'Alice_the_longest' has 17 characters, one more than the 16 the Nick pattern allows.
        assertEquals(List.of("Invalid Nick format!"), value(ProfileDataType.UUID, ProfileDataType.Nick, "Alice_the_longest"));
        // A space is not in the Texture pattern's character set.
        assertEquals(List.of("Invalid Texture format!"), value(ProfileDataType.Nick, ProfileDataType.Texture, "no texture"));
        // A type the cache does not look up by is loaded from its column.
        assertEquals(List.of("Alice"), value(ProfileDataType.Nick, ProfileDataType.TextureSignature, "c2lnQQ=="));
    }

    @Test
    void aQueuedRequestIsAnsweredWhenThePlayerIsSavedOrAfter200Ticks() throws Exception {
        List<Object> dave = new ArrayList<>();
        // Dave has no row yet, so the request fails and is queued under his nick.
        ProfileAPI.withStringValueAndQueueRequest(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Dave"), Host.into(dave));
        server.tick(2);
        Host.assertLines(server, "[ProfileStorage] Request failed! Creating QueueRequest!");
        // Dave's join saves his profile, and that runs the queued request.
        server.console("join Dave");
        server.tick(8);
        assertEquals(List.of("Dave"), dave);
        Host.assertLines(server, "[ProfileStorage] QueueRequest with key Dave executed!");

        // Renamed to David, Dave's nick is unknown again once the cache lets him go: a second request
        // for it waits, and the first request's timeout does not answer the first request again.
        server.console("quit Dave");
        // Dave returns under a new nick with the same UUID.
        Host.profiles("David: {id: " + DAVE_ID + "}\n");
        server.console("join David");
        server.tick(8);
        // Loading Alice into the one-profile cache makes it let David's profile go.
        value(ProfileDataType.UUID, ProfileDataType.Nick, "Alice");
        // The second request for Dave fails again and is queued; its answers go to a list nobody
        // reads.
        ProfileAPI.withStringValueAndQueueRequest(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Dave"), Host.into(new ArrayList<>()));
        // 2 + 8 + 8 + 2 + 190 = 210 ticks have now passed since the first request, past its
        // 200-tick timeout, yet dave still holds one answer.
        server.tick(190);
        assertEquals(List.of("Dave"), dave);

        List<Object> erin = new ArrayList<>();
        ProfileAPI.withStringValueAndQueueRequest(ProfileDataType.Nick, new ProfileConditionData<>(ProfileDataType.Nick, "Erin"), Host.into(erin));
        // Still unanswered after 2 + 199 = 201 ticks, but answered with the not-found error after
        // 4 more, so the timeout falls between the two.
        server.tick(2);
        server.tick(199);
        assertEquals(List.of(), erin);
        server.tick(4);
        Host.assertLines(server, "[ProfileStorage] QueueRequest with key Erin timed out! Executing...");
        assertEquals(List.of("Request failed! User was not found!"), erin);
    }

    @Test
    void givesASkullWithThePlayersTextureOrFails() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Alice has textures and Carol has none. The answers may arrive in either order, so the
        // check below goes by type.
        ProfileAPI.withSkullItem(new ProfileConditionData<>(ProfileDataType.Nick, "Alice"), Host.into(answers));
        ProfileAPI.withSkullItem(new ProfileConditionData<>(ProfileDataType.Nick, "Carol"), Host.into(answers));
        server.tick(4);
        assertEquals(2, answers.size(), answers::toString);
        assertTrue(answers.contains("Request failed! Texture was not found!"), answers::toString);
        // Takes whichever of the two answers is the ItemStack.
        ItemStack skull = (ItemStack) answers.get(answers.get(0) instanceof ItemStack ? 0 : 1);
        assertEquals(Material.PLAYER_HEAD, skull.getType());
        assertEquals("dGV4dHVyZUE=", ItemStackUtilities.getTexture(skull));
    }
}
