// Stand-in for the vendor's resource API: answers the latest version of the resources listed in a
// YAML data file and serves the branch jars that lie beside it.
package org.bukkit.craftbukkit.v1_16_R3.remote;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Data file (read at each request), one entry per resource key:
 * <pre>
 * 3f2b8c1e-5a7d-4e9f-8b6a-0c1d2e3f4a5b:
 *   identifier: 1.0.1
 *   releaseDate: 2024-05-01T12:00:00Z
 *   releaseType: PATCH            # or UPGRADE, ...
 *   branches:
 *     - name: Example-1.0.1
 *       file: Example-1.0.1.jar   # in the data file's folder, served at /download/{file}
 *       versions: [v1_16_R3]
 * </pre>
 * With a server version in the path, only the branches supporting it are listed.
 */
public class ResourceApi {
    /** On a free port of 127.0.0.1; RemoteServers starts it. */
    static HttpServer create(Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // GET /resource/{key}/version/latest and /resource/{key}/version/latest/{serverVersion}
        server.createContext("/resource/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            String serverVersion = parts.length > 5 ? parts[5] : null;
            Map<String, Object> resource = parts.length > 2 ? resources(dataFile).get(parts[2]) : null;
            if (resource == null) {
                send(exchange, 404, error("minecraft.error.core.resource.not.exist", null));
            } else if (serverVersion != null && !serverVersion.matches("v1_\\d+_R\\d+")) {
                send(exchange, 400, error("minecraft.error.api.validation.enum.conversion.server_version", serverVersion));
            } else {
                send(exchange, 200, latest(resource, serverVersion, base));
            }
        });
        // GET /download/{file}
        server.createContext("/download/", exchange -> {
            Path file = dataFile.resolveSibling(exchange.getRequestURI().getPath().substring("/download/".length()));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        return server;
    }

    private static Map<String, Map<String, Object>> resources(Path dataFile) throws IOException {
        if (!Files.isRegularFile(dataFile)) {
            return Map.of();
        }
        try (InputStream stream = Files.newInputStream(dataFile)) {
            Map<String, Map<String, Object>> resources = new Yaml().load(stream);
            return resources == null ? Map.of() : resources;
        }
    }

    @SuppressWarnings("unchecked")
    private static byte[] latest(Map<String, Object> resource, String serverVersion, String base) {
        Object date = resource.get("releaseDate");
        List<String> branches = new ArrayList<>();
        for (Map<String, Object> branch : (List<Map<String, Object>>) resource.getOrDefault("branches", List.of())) {
            List<Object> versions = (List<Object>) branch.get("versions");
            if (serverVersion == null || versions.contains(serverVersion)) {
                List<String> quoted = new ArrayList<>();
                versions.forEach(version -> quoted.add(quote(version)));
                branches.add("{\"name\":" + quote(branch.get("name")) + ",\"url\":" + quote(base + "/download/" + branch.get("file"))
                        + ",\"versions\":[" + String.join(",", quoted) + "]}");
            }
        }
        return ("{\"identifier\":" + quote(resource.get("identifier"))
                + ",\"releaseDate\":" + quote(date instanceof Date ? ((Date) date).toInstant() : date)
                + ",\"releaseType\":" + quote(resource.get("releaseType"))
                + ",\"branches\":[" + String.join(",", branches) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String key, String parameter) {
        return ("{\"message\":{\"key\":" + quote(key) + ",\"parameters\":[" + (parameter == null ? "" : quote(parameter)) + "]}}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(Object value) {
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
        }
    }
}
