/*
 * Checks the licence client's key-format checks, the rules for offline payloads and refused online
 * calls. Offline payloads are encrypted with the public half of a generated key pair and read back
 * with the private half through the offline helper at the end. Each offline case changes one field
 * of a ";;;"-joined payload: licence key, start time and end time.
 */
package com.quadetro.licence.client;

import com.quadetro.licence.client.results.ActivationResult;
import com.quadetro.licence.client.results.OfflineValidationResult;
import com.quadetro.licence.client.results.ValidationResult;
import com.quadetro.licence.client.security.exception.SigningException;

import java.nio.file.Path;
import java.security.KeyPair;
import java.time.ZonedDateTime;
import java.util.Base64;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LicenceClientTest {
    /**
     * Both keys are lowercase UUIDs whose third group starts with 4 and whose fourth starts with 8
     * or 9, the shape the checks below accept.
     */
    private static final String KEY = "3f2b8c1e-5a7d-4e9f-8b6a-0c1d2e3f4a5b";
    private static final String OTHER_KEY = "9a8b7c6d-5e4f-4a3b-9c2d-1e0f9a8b7c6d";

    @Test
    void keyFormatsAreCheckedBeforeAnyRequest() {
        // Upper case passes, so the format check ignores letter case.
        assertTrue(LicenceClient.isUUIDKeyValid(KEY.toUpperCase()));
        // Only the version digit changes, from 4 to 1, and the key is refused.
        assertFalse(LicenceClient.isUUIDKeyValid("3f2b8c1e-5a7d-1e9f-8b6a-0c1d2e3f4a5b"));
        // Only the fourth group's first digit changes, from 8 to c, which is refused as well.
        assertFalse(LicenceClient.isUUIDKeyValid("3f2b8c1e-5a7d-4e9f-cb6a-0c1d2e3f4a5b"));
        // Null gives false rather than an exception.
        assertFalse(LicenceClient.isUUIDKeyValid(null));

        // Each call has exactly one malformed key, and the error message names that key.
        assertEquals("Invalid ProductKey's format.", LicenceClient.activateLicence("x", KEY, "00-11", "k").getErrorMessage());
        assertEquals("Invalid LicenceKey's format.", LicenceClient.activateLicence(KEY, "x", "00-11", "k").getErrorMessage());
        assertEquals("Invalid ProductKey's format.", LicenceClient.validateLicence("x", KEY, "d").getErrorMessage());
        assertEquals("Invalid LicenceKey's format.", LicenceClient.validateLicence(KEY, "x", "d").getErrorMessage());
        // Here the first argument is the encrypted payload, not a product key; the malformed
        // licence key is what the error names, even with an empty private key.
        assertEquals("Invalid LicenceKey's format.", LicenceClient.validateOffline("p", "x", new byte[0]).getErrorMessage());
    }

    @Test
    void offlinePayloadRules() {
        KeyPair pair = LicenceClient.generateKeyPair();
        ZonedDateTime now = ZonedDateTime.now();

        // With only two fields the payload is rejected as invalid data.
        OfflineValidationResult result = offline(pair, KEY + ";;;" + now);
        assertFalse(result.isValid());
        assertEquals("Invalid data of the stored licence.", result.getErrorMessage());

        // A well-formed payload for a different key is refused with its own message.
        result = offline(pair, OTHER_KEY + ";;;" + now + ";;;" + now.plusDays(1));
        assertEquals("The stored licence belongs to another licence key.", result.getErrorMessage());

        // Both times lie in the past, so the licence counts as expired.
        result = offline(pair, KEY + ";;;" + now.minusDays(2) + ";;;" + now.minusDays(1));
        assertEquals("The licence has expired.", result.getErrorMessage());

        // A start time one minute ago turns fast validation on.
        result = offline(pair, KEY + ";;;" + now.minusMinutes(1) + ";;;" + now.plusDays(1));
        assertTrue(result.isValid());
        assertTrue(result.isFastValidationEnabled());

        // Eleven minutes ago turns it off, so the cut-off lies between one and eleven minutes; the
        // upper-case key still matches KEY.
        result = offline(pair, KEY.toUpperCase() + ";;;" + now.minusMinutes(11) + ";;;" + now.plusDays(1));
        assertTrue(result.isValid());
        assertFalse(result.isFastValidationEnabled());

        // A payload encrypted for another key pair cannot be read.
        String foreign = LicenceClient.signDataToString(KEY + ";;;" + now + ";;;" + now, LicenceClient.generateKeyPair().getPublic().getEncoded());
        // The failure surfaces as an unchecked SigningException, not as an invalid result.
        assertThrows(SigningException.class, () -> LicenceClient.validateOffline(foreign, KEY, pair.getPrivate().getEncoded()));
    }

    @Test
    void theLicenceServerStandInRefuses() {
        // A server is started first, with the absolute working directory as its path, before the
        // online calls.
        CraftServer.start(Path.of("").toAbsolutePath());
        // The public key is sent as the Base64 text of its encoded bytes.
        String publicKey = Base64.getEncoder().encodeToString(LicenceClient.generateKeyPair().getPublic().getEncoded());

        ActivationResult activation = LicenceClient.activateLicence(KEY, OTHER_KEY, "00-1A-2B-3C-4D-5E", publicKey);
        assertFalse(activation.isValid());
        // The refusal text ends with the licence key in parentheses.
        assertEquals("The licence server refused the licence. (" + OTHER_KEY + ")", activation.getErrorMessage());

        ValidationResult validation = LicenceClient.validateLicence(KEY, OTHER_KEY, "data");
        assertFalse(validation.isValid());
        assertEquals("The licence server refused the licence. (" + OTHER_KEY + ")", validation.getErrorMessage());
    }

    /**
     * Validation always runs against KEY, with both halves from the same pair.
     */
    private static OfflineValidationResult offline(KeyPair pair, String payload) {
        String encrypted = LicenceClient.signDataToString(payload, pair.getPublic().getEncoded());
        return LicenceClient.validateOffline(encrypted, KEY, pair.getPrivate().getEncoded());
    }
}
