/*
 * Extends ValidationResult with whether the server had already accepted the activation and with a
 * signature key. ResultBuilder.buildActivationResult creates it.
 */
package com.quadetro.licence.client.results;

import java.time.ZonedDateTime;

public class ActivationResult extends ValidationResult {
    /**
     * ResultBuilder.setAlreadyActivated sets this and also marks the result valid.
     */
    private final boolean alreadyActivated;
    /**
     * Null when the builder never set it.
     */
    private final String signatureKey;

    public ActivationResult(boolean validity, String errorMessage, boolean alreadyActivated, ZonedDateTime validTo, String signedData, String signatureKey) {
        super(validity, errorMessage, validTo, signedData);
        this.alreadyActivated = alreadyActivated;
        this.signatureKey = signatureKey;
    }

    public boolean isAlreadyActivated() {
        return this.alreadyActivated;
    }

    public String getSignatureKey() {
        return this.signatureKey;
    }
}
