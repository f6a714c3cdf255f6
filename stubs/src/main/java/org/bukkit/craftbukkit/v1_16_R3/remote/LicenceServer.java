// Stand-in for the vendor's licence server: it refuses every activation and validation.
package org.bukkit.craftbukkit.v1_16_R3.remote;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LicenceServer {
    private static final Pattern LICENCE_KEY = Pattern.compile("\"licenceKey\"\\s*:\\s*\"([^\"]*)\"");

    /** On a free port of 127.0.0.1; RemoteServers starts it. */
    static HttpServer create() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // POST /activation with a JSON body holding licenceKey.
        server.createContext("/activation", exchange -> {
            Matcher matcher = LICENCE_KEY.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            refuse(exchange, matcher.find() ? matcher.group(1) : "");
        });
        // GET /validation/{productKey}/{licenceKey}
        server.createContext("/validation/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            refuse(exchange, path.substring(path.lastIndexOf('/') + 1));
        });
        return server;
    }

    private static void refuse(HttpExchange exchange, String licenceKey) throws IOException {
        byte[] body = ("{\"message\":{\"key\":\"licence.error.core.licence.refused\",\"parameters\":[\""
                + licenceKey.replace("\\", "\\\\").replace("\"", "\\\"") + "\"]}}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(403, body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
        }
    }
}
