/*
 * Result of a latest-version lookup, holding either the release date, identifier, release type and
 * branch list, or an error. It never holds both, because each constructor nulls the other side.
 * ResultLatestVersionBuilder chooses which constructor to call.
 */
package com.quadetro.minecraft.client.results;

import java.time.ZonedDateTime;
import java.util.List;

public class ResourceLatestVersionResult {
    private final ZonedDateTime releaseDate;
    private final String identifier;
    private final String releaseType;
    private final List<ResourceLatestVersionBranch> branches;
    private final ErrorResult error;

    public ResourceLatestVersionResult(ZonedDateTime releaseDate, String identifier, String releaseType, List<ResourceLatestVersionBranch> branches) {
        this.releaseDate = releaseDate;
        this.identifier = identifier;
        this.releaseType = releaseType;
        this.branches = branches;
        this.error = null;
    }

    /**
     * Every data getter returns null on this path, so test isValid before reading them.
     */
    public ResourceLatestVersionResult(ErrorResult error) {
        this.releaseDate = null;
        this.identifier = null;
        this.releaseType = null;
        this.branches = null;
        this.error = error;
    }

    public ZonedDateTime getReleaseDate() {
        return this.releaseDate;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public String getReleaseType() {
        return this.releaseType;
    }

    public List<ResourceLatestVersionBranch> getBranches() {
        return this.branches;
    }

    public ErrorResult getError() {
        return this.error;
    }

    /**
     * Depends only on error, so a result from the data constructor is valid even if its fields are
     * null.
     */
    public boolean isValid() {
        return this.error == null;
    }
}
