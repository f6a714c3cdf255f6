package com.quadetro.minecraft.client.results;

/**
 * The error a resource-API call ended with, holding the message it is built from.
 */
public class ErrorResult {
    private final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
