/*
 * A checked exception that carries a message and the exception that caused it.
 */
package com.quadetro.minecraft.ADL.Protocol.Exceptions;

public class ProtocolException extends Exception {
    public ProtocolException(String message, Exception exception) {
        super(message, exception);
    }
}
