/*
 * Outcome of an analytics unit element call that carries no data: the no-argument constructor
 * means success, and the other one holds an error.
 */
package com.quadetro.minecraft.client.results;

public class ResourceAnalyticsUnitElementResult {
    private final ErrorResult error;

    public ResourceAnalyticsUnitElementResult() {
        this.error = null;
    }

    public ResourceAnalyticsUnitElementResult(ErrorResult error) {
        this.error = error;
    }

    public ErrorResult getError() {
        return this.error;
    }

    /**
     * Passing null to the error constructor also yields a valid result.
     */
    public boolean isValid() {
        return this.error == null;
    }
}
