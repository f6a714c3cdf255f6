package com.quadetro.minecraft.ADL.Common.Storage;

/**
 * A callback interface for handling the results of operations.
 *
 * @param <T> The type of the result or data returned by the operation.
 */
public interface Callback<T> {
    /**
     * Called when an operation completes successfully.
     *
     * @param result The result or data returned by the operation.
     */
    void onSuccess(T result);
}
