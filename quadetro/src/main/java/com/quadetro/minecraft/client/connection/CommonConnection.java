/*
 * Sends the HTTP request an EndPoint describes and wraps the parsed JSON reply in a
 * ConnectionResponse marked SUCCESS or ERROR. connect builds the URL and applies the method and
 * headers. It writes the body if there is one, then parses the reply through readResponse. Any
 * exception becomes an ERROR response instead of propagating.
 */
package com.quadetro.minecraft.client.connection;

import com.quadetro.minecraft.client.connection.endpoint.EndPoint;
import com.quadetro.licence.client.connection.ConnectionResponse;
import com.quadetro.minecraft.client.connection.enums.ConnectionResult;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonConnection {

    private static final String MINECRAFT_API_HOST = "https://api.example";

    /**
     * Open up connection with the inputted endpoint and parse its response
     *
     * @return response of the connection with connection result
     */
    public static ConnectionResponse connect(EndPoint endPoint) {
        try {
            // When the system property quadetro.minecraft.api.host is set, it replaces the default
            // host passed to buildPath.
            URL url = new URL(endPoint.buildPath(System.getProperty("quadetro.minecraft.api.host", MINECRAFT_API_HOST)));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoOutput(true);
                connection.setRequestMethod(endPoint.getMethod().name());
                endPoint.getHeaders().forEach(connection::setRequestProperty);
                if (endPoint.getBody() != null) {
                    try (OutputStream outputStream = connection.getOutputStream()) {
                        byte[] input = endPoint.getBody().toString().getBytes(StandardCharsets.UTF_8);
                        outputStream.write(input, 0, input.length);
                    }
                }

                JSONObject jsonObject = readResponse(connection);
                // Uses the same 300 cutoff as readResponse, so status 299 gives SUCCESS and status
                // 300 or more gives ERROR.
                return new ConnectionResponse(
                        connection.getResponseCode() < 300
                                ? ConnectionResult.SUCCESS
                                : ConnectionResult.ERROR,
                        jsonObject);
            } finally {
                // Runs on both the return and the exception path, after the reply has been fully
                // read.
                connection.disconnect();
            }
        } catch (Exception exception) {
            // Builds the key-and-parameters message that MinecraftResourceInnerLayer's error
            // reader expects, so connection failures reach callers as ordinary error results.
            JSONObject message = new JSONObject();
            message.put("key", "Cannot connect to the server!");
            message.put("parameters", new JSONArray());
            return new ConnectionResponse(
                    ConnectionResult.ERROR,
                    new JSONObject().put("message", message));
        }
    }

    /**
     * Reads values from InputStream, which is retrieved from HttpURLConnection
     *
     * @param connection HttpURLConnection which will be read
     * @return JSONObject which is retrieved from HttpURLConnection
     */
    private static JSONObject readResponse(HttpURLConnection connection) throws Exception {
        // A status of 300 or more is read from the error stream rather than the input stream.
        InputStream inputStream = connection.getResponseCode() < 300
                ? connection.getInputStream()
                : connection.getErrorStream();
        try (InputStreamReader isr = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            try (BufferedReader responseReader = new BufferedReader(isr)) {
                // Lines are joined with no separator. The body must be a single JSON object, or
                // the constructor throws and connect returns its ERROR response.
                String response = responseReader.lines().collect(Collectors.joining());
                return new JSONObject(response);
            }
        }
    }

}
