/*
 * Callback run when a queued request is answered or times out.
 */
package com.quadetro.minecraft.ProfileStorage.API.Queue;

public interface ProfileAPIQueueRequestCallback {
    void invoke();
}
