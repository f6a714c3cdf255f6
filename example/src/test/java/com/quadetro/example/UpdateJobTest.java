/*
 * Builds a local resource source in resource-api and a plugins folder holding the example as
 * 1.0.0, then drives the update sub-command through each case. resource-api holds jars of the
 * example's own classes stamped 1.1.0 and 1.2.0 and a resources.yml with five of the six keys. The
 * malformed, unknown, current, upgrade-only and unsupported-branch keys must leave the old jar
 * running and print their messages. The PATCH key must download, swap the jar and re-enable the
 * plug-in at 1.1.0, and a repeat must report the latest version. SAME_NAME must then install
 * 1.2.0.
 */
package com.quadetro.example;

import com.quadetro.minecraft.ADL.Common.Remote.Minecraft.MinecraftResourceProvider;
import com.quadetro.minecraft.ADL.Common.Version.Enums.Version;
import com.quadetro.minecraft.client.MinecraftResourceClient;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UpdateJobTest {
    /**
     * LATEST's identifier 1.0.0 equals the running jar's version, so no newer version is reported
     * for it.
     */
    private static final String LATEST = "11111111-1111-4111-8111-111111111111";
    /**
     * UPGRADE's release type is UPGRADE, which the provider reports as found but won't install
     * automatically.
     */
    private static final String UPGRADE = "22222222-2222-4222-8222-222222222222";
    /**
     * NO_BRANCH's only branch lists v1_17_R1, not the test server's v1_16_R3, so no supporting
     * version is found.
     */
    private static final String NO_BRANCH = "33333333-3333-4333-8333-333333333333";
    /**
     * PATCH's branch supports v1_16_R3 and its file exists in resource-api, so this key performs
     * the actual update.
     */
    private static final String PATCH = "44444444-4444-4444-8444-444444444444";
    /**
     * UNKNOWN is UUID-shaped but has no entry in resources.yml, which gives the
     * resource-does-not-exist message; only not-a-key fails the format check.
     */
    private static final String UNKNOWN = "55555555-5555-4555-8555-555555555555";
    /**
     * SAME_NAME's branch reuses the name Example-1.1.0 of the jar that PATCH installs, while its
     * file is the 1.2.0 jar.
     */
    private static final String SAME_NAME = "66666666-6666-4666-8666-666666666666";

    @Test
    void exampleUpdate() throws Exception {
        // Surefire runs in example/target; the provider downloads to plugins/ below it.
        Path root = Path.of("").toAbsolutePath();
        // Both folders are emptied and recreated so that jars from an earlier run are not taken as
        // installed plug-ins or as downloads.
        for (Path folder : List.of(root.resolve("plugins"), root.resolve("resource-api"))) {
            if (Files.exists(folder)) {
                try (Stream<Path> files = Files.walk(folder)) {
                    files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            Files.createDirectories(folder);
        }
        // Only this jar goes into plugins; the other two are what the resource source offers.
        Path oldJar = pluginJar(root.resolve("plugins/Example.jar"), "1.0.0");
        pluginJar(root.resolve("resource-api/Example-1.1.0.jar"), "1.1.0");
        pluginJar(root.resolve("resource-api/Example-1.2.0.jar"), "1.2.0");
        Files.writeString(root.resolve("resource-api/resources.yml"), String.join("\n",
                LATEST + ": {identifier: 1.0.0, releaseDate: '2024-01-01T10:00:00Z', releaseType: PATCH, branches: []}",
                UPGRADE + ": {identifier: 2.0.0, releaseDate: '2024-02-01T10:00:00Z', releaseType: UPGRADE, branches: []}",
                NO_BRANCH + ":",
                "  {identifier: 1.0.5, releaseDate: '2024-03-01T10:00:00Z', releaseType: PATCH,",
                "   branches: [{name: Example-1.0.5, file: Example-1.0.5.jar, versions: [v1_17_R1]}]}",
                PATCH + ":",
                "  {identifier: 1.1.0, releaseDate: '2024-04-01T10:00:00Z', releaseType: PATCH,",
                "   branches: [{name: Example-1.1.0, file: Example-1.1.0.jar, versions: [v1_16_R3, v1_17_R1]}]}",
                SAME_NAME + ":",
                "  {identifier: 1.2.0, releaseDate: '2024-05-01T10:00:00Z', releaseType: PATCH,",
                "   branches: [{name: Example-1.1.0, file: Example-1.2.0.jar, versions: [v1_16_R3]}]}"));
        // The server loads the 1.0.0 jar rather than target/classes, so the update has a jar to
        // replace.
        CraftServer server = CraftServer.start(root, oldJar);
        Plugin example = Bukkit.getPluginManager().getPlugin("Example");

        // All five keys are sent before the two ticks, and their messages are checked as a set,
        // not in order.
        for (String key : List.of("not-a-key", UNKNOWN, LATEST, UPGRADE, NO_BRANCH)) server.console("example update " + key);
        server.tick(2);
        List<String> output = server.getOutput();
        assertTrue(output.containsAll(List.of(
                "[Example]   Invalid format of resource key.",
                "[Example]   Resource does not exist.",
                "[Example]   You are using the latest version.",
                "[Example]   A new version 2.0.0 has been found. Released on 2024-02-01 10:00",
                "[Example]   Cannot upgrade to version 2.0.0 automatically. Please visit resource page to download resource and then install it manually.",
                "[Example]   No version supporting this server has been found.")), output::toString);
        // The client is called directly with a version name the server doesn't know, to check its
        // error text.
        assertEquals("Unknown minecraft server version. (v9_9)", MinecraftResourceClient.getLatestVersion(PATCH, "v9_9").getError().getMessage());
        assertFalse(MinecraftResourceProvider.get().isNewVersionAvailable(example, LATEST, Version.v1_16_R3));
        // None of the first five keys may disable the plug-in or remove its jar.
        assertTrue(example.isEnabled() && Files.exists(oldJar));

        server.clearOutput();
        server.console("example update " + PATCH);
        server.tick(2);
        output = server.getOutput();
        assertTrue(output.containsAll(List.of(
                "[Example]   A new version 1.1.0 has been found. Released on 2024-04-01 10:00",
                "[ResourceUpdater]     Download completed",
                "[Example] Disabling Example v1.0.0",
                "[Example] Enabling Example v1.1.0",
                "[Example] Version 1.1.0 enabled.",
                "[ResourceUpdater]   Updating completed. Enjoy new version :)")), output::toString);
        // After PATCH the old jar is gone, the jar named after the branch is in plugins, and
        // exactly one plug-in is loaded.
        assertFalse(Files.exists(oldJar));
        assertTrue(Files.exists(root.resolve("plugins/Example-1.1.0.jar")));
        assertEquals("1.1.0", Bukkit.getPluginManager().getPlugin("Example").getDescription().getVersion());
        assertEquals(1, Bukkit.getPluginManager().getPlugins().length);
        // A second PATCH command finds 1.1.0 running, and it is checked without ticking by reading
        // the last output line.
        server.console("example update " + PATCH);
        assertEquals("[Example]   You are using the latest version.", server.getOutput().get(server.getOutput().size() - 1));

        // A branch whose jar keeps the running jar's name replaces it in place.
        server.console("example update " + SAME_NAME);
        server.tick(2);
        assertTrue(server.getOutput().contains("[Example] Enabling Example v1.2.0"), server.getOutput()::toString);
        assertEquals("1.2.0", Bukkit.getPluginManager().getPlugin("Example").getDescription().getVersion());
    }

    /** The example's own classes (target/classes) as a plug-in jar of the given version. */
    private static Path pluginJar(Path jar, String version) throws IOException {
        // The path is relative to the working directory, which the tests take to be
        // example/target, so classes means target/classes.
        Path classes = Path.of("classes");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
            // A method reference to iterator lets the stream serve a for-each loop. Only regular
            // files become entries, with backslashes turned into slashes.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String name = classes.relativize(file).toString().replace('\\', '/');
                out.putNextEntry(new JarEntry(name));
                byte[] content = Files.readAllBytes(file);
                // Only plugin.yml is rewritten: in multiline mode, the first line starting with
                // "version: " becomes, for example, "version: 1.1.0", so each jar announces its
                // own version.
                if (name.equals("plugin.yml")) {
                    content = Files.readString(file).replaceFirst("(?m)^version: .*$", "version: " + version).getBytes();
                }
                out.write(content);
            }
        }
        return jar;
    }
}
