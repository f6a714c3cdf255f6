package com.quadetro.licence.client.connection;

import com.quadetro.minecraft.client.connection.enums.ConnectionResult;

import org.json.JSONObject;

/**
 * Represents the result of an HTTP connection operation, including
 * the connection result status and optional response data.
 */
public class ConnectionResponse {

    /**
     * The result status of the connection attempt (e.g., SUCCESS or ERROR).
     */
    private final ConnectionResult result;

    /**
     * The JSON object returned by the server, if any.
     * May be null if no body was returned.
     */
    private final JSONObject data;

    /**
     * Constructs a ConnectionResponse with only a result status and no response data.
     *
     * @param result the result status of the connection
     */
    public ConnectionResponse(ConnectionResult result) {
        this.result = result;
        this.data = null;
    }

    /**
     * Constructs a ConnectionResponse with both result status and response data.
     *
     * @param result the result status of the connection
     * @param data   the response data as a JSONObject (can be null)
     */
    public ConnectionResponse(ConnectionResult result, JSONObject data) {
        this.result = result;
        this.data = data;
    }

    /**
     * Returns the result status of the connection.
     *
     * @return the connection result
     */
    public ConnectionResult getResult() {
        return result;
    }

    /**
     * Returns the response data as a JSONObject, or null if no data was returned.
     *
     * @return the response JSON object, or null
     */
    public JSONObject getData() {
        return data;
    }
}
