// Stand-in for the vendor's remote services: starts the licence server and the resource API with the host
// and points the library's clients at them.
package org.bukkit.craftbukkit.v1_16_R3.remote;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class RemoteServers {
    private RemoteServers() {
    }

    /** Startup hook. The resource API reads {@code <root>/resource-api/resources.yml}. */
    public static void start(CraftServer host) {
        try {
            System.setProperty("quadetro.licence.host", start(LicenceServer.create()));
            System.setProperty("quadetro.minecraft.api.host", start(ResourceApi.create(host.getRoot().resolve("resource-api").resolve("resources.yml"))));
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
