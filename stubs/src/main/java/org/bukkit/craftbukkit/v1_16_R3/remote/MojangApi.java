// Stand-in for Mojang's profile API (name -> id, id -> properties), answering from the host's profile data.
package org.bukkit.craftbukkit.v1_16_R3.remote;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class MojangApi {
    private MojangApi() {
    }

    /** On a free port of 127.0.0.1; RemoteServers starts it. */
    static HttpServer create(CraftServer host) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Map<String, String> names = new ConcurrentHashMap<>();
        // GET /users/profiles/minecraft/{name}: every name has an online profile here.
        server.createContext("/users/profiles/minecraft/", exchange -> {
            GameProfile profile = host.profile(last(exchange), true);
            String id = profile.getId().toString().replace("-", "");
            names.put(id, profile.getName());
            send(exchange, 200, "{\"id\":\"" + id + "\",\"name\":\"" + profile.getName() + "\"}");
        });
        // GET /session/minecraft/profile/{id}?unsigned=false: an id not given out above has no profile (204).
        server.createContext("/session/minecraft/profile/", exchange -> {
            String id = last(exchange).replace("-", "");
            String name = names.get(id);
            if (name == null) {
                send(exchange, 204, "");
                return;
            }
            // The unsigned query parameter is ignored, so a signature is sent whenever the stored
            // textures property has one; Mojang's session server includes signatures only when
            // unsigned=false is asked for.
            String properties = host.profile(name, true).getProperties().get("textures").stream()
                    .map(MojangApi::json).collect(Collectors.joining(","));
            send(exchange, 200, "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"properties\":[" + properties + "]}");
        });
        return server;
    }

    private static String last(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String json(Property property) {
        return "{\"name\":\"" + property.getName() + "\",\"value\":\"" + property.getValue() + "\""
                + (property.getSignature() == null ? "" : ",\"signature\":\"" + property.getSignature() + "\"") + "}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(bytes);
        }
    }
}
