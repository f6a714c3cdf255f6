/*
 * Two-state outcome of a connection, where isSuccessful is true only for SUCCESS.
 */
package com.quadetro.minecraft.client.connection.enums;

public enum ConnectionResult {
    SUCCESS,
    ERROR;

    public boolean isSuccessful() {
        return this == ConnectionResult.SUCCESS;
    }
}
