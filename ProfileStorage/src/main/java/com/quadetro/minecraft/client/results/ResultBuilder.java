/*
 * Assembles a ResourceLatestVersionResult step by step through chained setters, each returning the
 * same builder. build returns the error-only result whenever an error message was set, dropping
 * any data gathered; otherwise it hands the collected fields, possibly still null, to the success
 * constructor.
 */
package com.quadetro.minecraft.client.results;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class ResultBuilder
{
    private ZonedDateTime releaseDate;
    private String identifier, releaseType, errorMessage;
    /**
     * Starts as an empty ArrayList so addVersionBranch works without a prior set; the same list
     * instance goes into every result built, so two builds share it.
     */
    private List<ResourceLatestVersionBranch> branches = new ArrayList<>();

    public ResultBuilder setReleaseDate(ZonedDateTime releaseDate)
    {
        this.releaseDate = releaseDate;
        return this;
    }

    public ResultBuilder setIdentifier(String identifier)
    {
        this.identifier = identifier;
        return this;
    }

    public ResultBuilder setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
        return this;
    }

    public ResultBuilder setReleaseType(String releaseType)
    {
        this.releaseType = releaseType;
        return this;
    }

    public ResultBuilder addVersionBranch(ResourceLatestVersionBranch branch)
    {
        this.branches.add(branch);
        return this;
    }

    /**
     * Replaces the list outright, dropping branches added earlier; later addVersionBranch calls
     * write into the passed list, so an unmodifiable list throws on add and null throws
     * NullPointerException.
     */
    public ResultBuilder setVersionBranches(List<ResourceLatestVersionBranch> branches)
    {
        this.branches = branches;
        return this;
    }

    public ResourceLatestVersionResult build()
    {
        // An error wins regardless of call order: setIdentifier followed by setErrorMessage still
        // builds an error result whose identifier is null.
        if (errorMessage != null)
        {
            return new ResourceLatestVersionResult(errorMessage);
        }

        return new ResourceLatestVersionResult(releaseDate, identifier, releaseType, branches);
    }
}
