/*
 * Collects latest-version fields step by step and turns them into a ResourceLatestVersionResult.
 * An error message, once set, wins over all data. Branches can be added one at a time or replaced
 * as a whole list.
 */
package com.quadetro.minecraft.client.results;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class ResultLatestVersionBuilder {
    private ZonedDateTime releaseDate;
    private String identifier;
    private String releaseType;
    private String errorMessage;
    /**
     * Starts empty, so a success result with no branches gets an empty list rather than null.
     */
    private List<ResourceLatestVersionBranch> branches = new ArrayList<>();

    public ResultLatestVersionBuilder() {
    }

    public ResultLatestVersionBuilder setReleaseDate(ZonedDateTime releaseDate) {
        this.releaseDate = releaseDate;
        return this;
    }

    public ResultLatestVersionBuilder setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public ResultLatestVersionBuilder setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public ResultLatestVersionBuilder setReleaseType(String releaseType) {
        this.releaseType = releaseType;
        return this;
    }

    public ResultLatestVersionBuilder addVersionBranch(ResourceLatestVersionBranch branch) {
        this.branches.add(branch);
        return this;
    }

    /**
     * Swaps the list reference, which drops branches added earlier; later addVersionBranch calls
     * then add to the list passed in here.
     */
    public ResultLatestVersionBuilder setVersionBranches(List<ResourceLatestVersionBranch> branches) {
        this.branches = branches;
        return this;
    }

    public ResourceLatestVersionResult build () {
        // Any non-null message produces an error result and drops the date, identifier, type and
        // branches.
        if (this.errorMessage != null) {
            return new ResourceLatestVersionResult(new ErrorResult(this.errorMessage));
        }

        return new ResourceLatestVersionResult(this.releaseDate, this.identifier, this.releaseType, this.branches);
    }
}
