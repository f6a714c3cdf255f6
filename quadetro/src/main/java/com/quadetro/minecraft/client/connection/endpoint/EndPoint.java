/*
 * Holds the method, path, JSON body and headers of one HTTP request. Instances come only from the
 * nested builder, since the constructor is private: callers chain its setters and addHeader, call
 * build, and then read the parts back through getters, with buildPath putting a host in front of
 * the path.
 */
package com.quadetro.minecraft.client.connection.endpoint;

import com.quadetro.minecraft.client.connection.enums.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EndPoint {
    private final HttpMethod method;
    private final String path;
    private final JSONObject body;
    private final Map<String, String> headers;

    private EndPoint(HttpMethod method, String path, JSONObject body, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.headers = headers;
    }

    public HttpMethod getMethod() {
        return this.method;
    }

    public String getPath() {
        return this.path;
    }

    public JSONObject getBody () {
        return this.body;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public static class EndPointBuilder {
        private HttpMethod method;
        private String path;
        private JSONObject body;
        /**
         * The built EndPoint keeps this same map, so headers added to this builder after build
         * also appear in that EndPoint.
         */
        private final Map<String, String> headers = new HashMap<>();

        public EndPointBuilder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public EndPointBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public EndPointBuilder setBody(JSONObject body) {
            this.body = body;
            return this;
        }

        /**
         * Adding a header name a second time keeps only the last content, because HashMap.put
         * replaces it.
         */
        public EndPointBuilder addHeader(String header, String content) {
            this.headers.put(header, content);
            return this;
        }

        public EndPoint build() {
            return new EndPoint(this.method, this.path, this.body, this.headers);
        }
    }

    /**
     * Plain concatenation with no separator added, e.g. host "H" and path "/p" give "H/p", so the
     * slash must come from one of the two.
     */
    public String buildPath (String host) {
        return host + this.path;
    }
}
