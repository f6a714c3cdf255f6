package com.quadetro.licence.client.security.exception;

/**
 * Unchecked: LicenceProvider catches it around the activation, where no call declares it.
 */
public class SigningException extends RuntimeException {
    public SigningException(String message) {
        super(message);
    }
}
