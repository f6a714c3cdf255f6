/*
 * Checked exception that carries only a message string.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Exceptions;

public class StorageConnectionException extends Exception {
    public StorageConnectionException(String message) {
        super(message);
    }
}
