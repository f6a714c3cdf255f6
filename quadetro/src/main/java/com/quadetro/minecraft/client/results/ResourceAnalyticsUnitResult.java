/*
 * Outcome of an analytics unit request, holding either a key or an error. Each constructor sets
 * one and nulls the other, and isValid checks only the error, so callers should test it before
 * using getKey.
 */
package com.quadetro.minecraft.client.results;

public class ResourceAnalyticsUnitResult {
    private final String key;
    private final ErrorResult error;

    public ResourceAnalyticsUnitResult(String key) {
        this.key = key;
        this.error = null;
    }

    public ResourceAnalyticsUnitResult(ErrorResult error) {
        this.key = null;
        this.error = error;
    }

    public String getKey() {
        return this.key;
    }

    public ErrorResult getError() {
        return this.error;
    }

    public boolean isValid() {
        return this.error == null;
    }
}
