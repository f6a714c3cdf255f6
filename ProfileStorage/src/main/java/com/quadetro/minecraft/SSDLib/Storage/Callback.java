/*
 * Callback that receives a value of type T when an operation succeeds.
 */
package com.quadetro.minecraft.SSDLib.Storage;

public interface Callback<T> {
    void onSuccess(T data);
}
