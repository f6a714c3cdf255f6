package com.quadetro.minecraft.SSDLib.Storage.Exceptions;

public class StorageConnectionException extends Exception {
    public StorageConnectionException(String message) {
        super(message);
    }
}
