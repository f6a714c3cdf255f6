/*
 * Generic callback that receives the result of asynchronous work, possibly null.
 */
package com.quadetro.minecraft.ProfileStorage.Callback;

public interface ProfileCallback<T> {
    void workDone(T data);
}
