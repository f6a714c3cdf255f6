/*
 * Collects the fields of a licence answer through chained setters. It builds either an
 * ActivationResult, which carries the already-activated flag and signature key, or a plain
 * ValidationResult, which leaves those two out. Fields never set stay false or null.
 */
package com.quadetro.licence.client.results;

import java.time.ZonedDateTime;

public class ResultBuilder {
    private boolean validity;
    private boolean alreadyActivated;
    private String errorMessage;
    private ZonedDateTime validTo;
    private String signedData;
    private String signatureKey;

    public ResultBuilder setValidity(boolean validity) {
        this.validity = validity;
        return this;
    }

    public ResultBuilder setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * The server accepted the activation earlier and sent no new data: the licence is valid, but
     * the data to store is missing.
     */
    public ResultBuilder setAlreadyActivated() {
        // Order matters: a later setValidity call overrides the validity set here, while
        // alreadyActivated stays true.
        this.alreadyActivated = true;
        this.validity = true;
        return this;
    }

    public ResultBuilder setValidTo(ZonedDateTime validTo) {
        this.validTo = validTo;
        return this;
    }

    public ResultBuilder setSignedData(String signedData) {
        this.signedData = signedData;
        return this;
    }

    public ResultBuilder setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
        return this;
    }

    public ActivationResult buildActivationResult() {
        return new ActivationResult(this.validity, this.errorMessage, this.alreadyActivated, this.validTo, this.signedData, this.signatureKey);
    }

    /**
     * alreadyActivated and signatureKey are left out here even when they were set.
     */
    public ValidationResult buildValidationResult() {
        return new ValidationResult(this.validity, this.errorMessage, this.validTo, this.signedData);
    }
}
