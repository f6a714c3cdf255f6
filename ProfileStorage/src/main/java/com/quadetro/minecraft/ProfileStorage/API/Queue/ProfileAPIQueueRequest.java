/*
 * Immutable pair of a lookup key and the callback to run when the request is answered or times
 * out; with no equals override, matching is by identity.
 */
package com.quadetro.minecraft.ProfileStorage.API.Queue;

public class ProfileAPIQueueRequest {

    private final String key;
    private final ProfileAPIQueueRequestCallback callback;

    public ProfileAPIQueueRequest(String key, ProfileAPIQueueRequestCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    public String getKey() { return key; }

    public ProfileAPIQueueRequestCallback getCallback() { return callback; }
}
