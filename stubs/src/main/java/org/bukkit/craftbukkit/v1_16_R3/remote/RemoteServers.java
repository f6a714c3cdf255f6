// Stand-in for the remote services: starts the licence server, the resource API and Mojang's profile API with
// the host and points the clients at them.
package org.bukkit.craftbukkit.v1_16_R3.remote;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class RemoteServers {
    private RemoteServers() {
    }

    /** Startup hook. The resource API reads {@code <root>/resource-api/resources.yml}; the profile API the host's profile data. */
    public static void start(CraftServer host) {
        try {
            System.setProperty("quadetro.licence.host", start(LicenceServer.create()));
            System.setProperty("quadetro.minecraft.api.host", start(ResourceApi.create(host.getRoot().resolve("resource-api").resolve("resources.yml"))));
            String mojang = start(MojangApi.create(host));
            System.setProperty("quadetro.mojang.api.url", mojang + "/users/profiles/minecraft/%s");
            System.setProperty("quadetro.mojang.session.url", mojang + "/session/minecraft/profile/%s?unsigned=false");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Started from a daemon thread, whose daemon status the server's thread inherits: the servers end with the host. */
    private static String start(HttpServer server) {
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
