/*
 * Holds the outcome of a latest-version lookup as either a success, with release date, identifier,
 * release type and branch list, or a failure that carries only an error message. Each constructor
 * fills one side and nulls the other, so isValid tells them apart by whether errorMessage is null.
 */
package com.quadetro.minecraft.client.results;

import java.time.ZonedDateTime;
import java.util.List;

public class ResourceLatestVersionResult
{
    private final ZonedDateTime releaseDate;
    private final String identifier, releaseType;
    private final List<ResourceLatestVersionBranch> branches;
    /**
     * Not private like the other fields, so code in the same package can read it directly; its
     * nullness alone decides isValid.
     */
    final String errorMessage;

    public ResourceLatestVersionResult(ZonedDateTime releaseDate, String identifier, String releaseType, List<ResourceLatestVersionBranch> branches)
    {
        this.releaseDate = releaseDate;
        this.identifier = identifier;
        this.releaseType = releaseType;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show through getBranches.
        this.branches = branches;
        this.errorMessage = null;
    }

    /**
     * Passing null here gives an object whose fields are all null, which isValid still reports as
     * valid.
     */
    public ResourceLatestVersionResult(String errorMessage)
    {
        this.releaseDate = null;
        this.identifier = null;
        this.releaseType = null;
        this.branches = null;
        this.errorMessage = errorMessage;
    }

    public ZonedDateTime getReleaseDate()
    {
        return releaseDate;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public String getReleaseType()
    {
        return releaseType;
    }

    public List<ResourceLatestVersionBranch> getBranches()
    {
        return branches;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * When this is false, every data getter returns null.
     */
    public boolean isValid()
    {
        return errorMessage == null;
    }
}
