/*
 * Immutable pair of a release date and a version identifier, which MinecraftResourceProvider
 * caches per resource key after a successful latest-version lookup.
 */
package com.quadetro.minecraft.ADL.Common.Remote.Minecraft;

import java.time.ZonedDateTime;

public class ResourceLatestVersionDetail {
    private final ZonedDateTime releaseDate;
    private final String identifier;

    public ResourceLatestVersionDetail(final ZonedDateTime releaseDate, final String identifier) {
        this.releaseDate = releaseDate;
        this.identifier = identifier;
    }

    public ZonedDateTime getReleaseDate() {
        return releaseDate;
    }

    public String getIdentifier() {
        return identifier;
    }
}
