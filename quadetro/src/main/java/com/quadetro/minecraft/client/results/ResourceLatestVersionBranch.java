/*
 * One branch of a resource's latest version, with its name, URL and the server version strings it
 * supports. The list is stored and returned as the same reference that was passed in, not as a
 * copy.
 */
package com.quadetro.minecraft.client.results;

import java.util.List;

public class ResourceLatestVersionBranch {
    private final String name;
    private final String URL;
    private final List<String> supportedServerVersions;

    public ResourceLatestVersionBranch(String name, String URL, List<String> supportedServerVersions) {
        this.name = name;
        this.URL = URL;
        this.supportedServerVersions = supportedServerVersions;
    }

    public String getName() {
        return this.name;
    }

    public String getURL() {
        return this.URL;
    }

    public List<String> getSupportedServerVersions() {
        return this.supportedServerVersions;
    }
}
