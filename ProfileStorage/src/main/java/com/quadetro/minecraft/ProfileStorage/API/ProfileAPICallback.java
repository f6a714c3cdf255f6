/*
 * Receives the outcome of a profile request: the found value, or an error message.
 */
package com.quadetro.minecraft.ProfileStorage.API;

public interface ProfileAPICallback<T> {
    void onComplete(T value);
    void onFailure(String error);
}
