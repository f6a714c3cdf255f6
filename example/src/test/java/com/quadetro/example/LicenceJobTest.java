/*
 * Starts a test server with the example plug-in and drives the licence sub-command from the
 * console, checking the provider's console lines and the printed status. First, a malformed
 * product key and a licence key with each 4 replaced by 1 must each give NOT_VALIDATED with a
 * format message. Then a well-formed pair must be refused, or temporarily allowed on a machine
 * whose local address has no hardware address. In both cases the stored data file must then hold a
 * UUID-shaped ServerID.
 */
package com.quadetro.example;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class LicenceJobTest {
    private static final String PRODUCT = "3f2b8c1e-5a7d-4e9f-8b6a-0c1d2e3f4a5b";
    private static final String LICENCE = "9a8b7c6d-5e4f-4a3b-9c2d-1e0f9a8b7c6d";

    @Test
    void exampleLicence() throws Exception {
        // Surefire runs in example/target: the plug-in is loaded from target/classes.
        CraftServer server = CraftServer.start(Path.of("").toAbsolutePath(), Path.of("classes"));

        server.console("example licence not-a-key " + LICENCE);
        server.console("example licence " + PRODUCT + " " + LICENCE.replace('4', '1'));
        List<String> output = server.getOutput();
        assertTrue(output.contains("[LicenceProvider]   Invalid format of product key."), output::toString);
        assertTrue(output.contains("[LicenceProvider]   Invalid format of licence key."), output::toString);
        // Both malformed commands print a status, so exactly two NOT_VALIDATED lines are expected
        // before the output is cleared.
        assertTrue(output.stream().filter("Licence status: NOT_VALIDATED"::equals).count() == 2, output::toString);

        // Clearing makes the following checks see only the third command's lines.
        server.clearOutput();
        // The upper-cased product key must not cause a format error, since neither expected
        // outcome below includes one.
        server.console("example licence " + PRODUCT.toUpperCase() + " " + LICENCE);
        output = server.getOutput();
        // The expectation depends on the host, and hasHardwareAddress decides which one applies.
        if (hasHardwareAddress()) {
            assertTrue(output.contains("[LicenceProvider]     Activation failed. The licence server refused the licence. (" + LICENCE + ")"), output::toString);
            assertTrue(output.contains("Licence status: NOT_VALIDATED"), output::toString);
        } else {
            // The provider's own branch for a machine whose local address has no hardware address.
            assertTrue(output.contains("[LicenceProvider]     Temporary access allowed."), output::toString);
            assertTrue(output.contains("Licence status: VALIDATED_DISCONNECTED"), output::toString);
        }
        // The check runs after either branch, so a ServerID is expected whether activation was
        // refused or temporarily allowed.
        assertTrue(Files.readString(Path.of(".QUADETRO/.data")).matches("(?s).*ServerID: [0-9a-f-]{36}.*"));
    }

    /**
     * Any failure to resolve the local host or its interface counts as no hardware address, which
     * selects the temporary-access expectation.
     */
    private static boolean hasHardwareAddress() {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            return networkInterface != null && networkInterface.getHardwareAddress() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
