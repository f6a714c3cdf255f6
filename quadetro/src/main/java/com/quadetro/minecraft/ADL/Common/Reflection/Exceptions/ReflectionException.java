/*
 * Checked exception for failed reflective lookups; the no-argument form carries a fixed
 * server-compatibility message.
 */
package com.quadetro.minecraft.ADL.Common.Reflection.Exceptions;

public class ReflectionException extends Exception {
    public ReflectionException() {
        super("Required method cannot be used on this server! Plugin won't work correctly!");
    }

    public ReflectionException(String message, Exception exception) {
        super(message, exception);
    }
}
