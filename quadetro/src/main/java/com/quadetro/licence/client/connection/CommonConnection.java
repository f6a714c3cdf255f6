package com.quadetro.licence.client.connection;

import com.quadetro.minecraft.client.connection.endpoint.EndPoint;
import com.quadetro.minecraft.client.connection.enums.ConnectionResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provides utility methods to perform HTTP connections based on given endpoint details.
 */
public class CommonConnection {

    /**
     * Base host URL for the licence API service.
     */
    private static final String LICENCE_HOST = "https://licence.vendor.example";

    /**
     * Establishes an HTTP connection to the given endpoint, sends the configured headers and request body,
     * reads the response, and returns a ConnectionResponse object.
     *
     * @param endpoint the endpoint containing HTTP method, path, headers and optional request body
     * @return ConnectionResponse containing the connection result (SUCCESS or ERROR) and parsed JSON response data
     */
    public static ConnectionResponse connect(EndPoint endpoint) {
        try {
            // Build the full URL using the licence host and endpoint path
            URL url = new URL(endpoint.buildPath(System.getProperty("quadetro.licence.host", LICENCE_HOST)));
            HttpURLConnection connection = null;

            try {
                // Open HTTP connection
                connection = (HttpURLConnection) url.openConnection();

                // Allow sending a body for any method
                connection.setDoOutput(true);

                // Set the HTTP method (GET, POST, etc.)
                connection.setRequestMethod(endpoint.getMethod().name());

                // Set all request headers from the endpoint
                endpoint.getHeaders().forEach(connection::setRequestProperty);

                // Write JSON body if present
                if (endpoint.getBody() != null) {
                    try (OutputStream os = connection.getOutputStream()) {
                        byte[] input = endpoint.getBody().toString().getBytes(StandardCharsets.UTF_8);
                        os.write(input, 0, input.length);
                    }
                }

                // Read response body as JSON
                JSONObject response = readResponse(connection);

                // Determine success or error based on HTTP response code
                return new ConnectionResponse(
                        connection.getResponseCode() < 300 ? ConnectionResult.SUCCESS : ConnectionResult.ERROR, response
                );
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            // Catch all connection-related errors and return a default error response
            JSONObject message = new JSONObject();
            message.put("key", "Cannot connect to the server!");
            message.put("parameters", new JSONArray());

            return new ConnectionResponse(ConnectionResult.ERROR, new JSONObject().put("message", message));
        }
    }

    /**
     * Reads the HTTP response and converts it into a JSONObject.
     *
     * @param connection the HttpURLConnection from which to read
     * @return JSONObject containing the parsed response, or null if empty
     * @throws Exception if any I/O error occurs
     */
    private static JSONObject readResponse(HttpURLConnection connection) throws Exception {
        try (InputStreamReader streamReader = new InputStreamReader(
                connection.getResponseCode() < 300 ? connection.getInputStream() : connection.getErrorStream(),
                StandardCharsets.UTF_8)) {

            try (BufferedReader br = new BufferedReader(streamReader)) {
                String response = br.lines().collect(Collectors.joining());
                return response.length() == 0 ? null : new JSONObject(response);
            }
        }
    }
}
