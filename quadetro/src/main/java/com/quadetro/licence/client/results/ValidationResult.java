/*
 * Immutable outcome of a licence validation: validity, an error message, an end time and the
 * signed data. ResultBuilder creates it, and ActivationResult extends it with activation details.
 */
package com.quadetro.licence.client.results;

import java.time.ZonedDateTime;

public class ValidationResult {
    private final boolean validity;
    /**
     * Null when the builder never set it, as with the next two fields.
     */
    private final String errorMessage;
    private final ZonedDateTime validTo;
    private final String signedData;

    public ValidationResult(boolean validity, String errorMessage, ZonedDateTime validTo, String signedData) {
        this.validity = validity;
        this.errorMessage = errorMessage;
        this.validTo = validTo;
        this.signedData = signedData;
    }

    public boolean isValid() {
        return this.validity;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public ZonedDateTime getValidTo() {
        return this.validTo;
    }

    public String getSignedData() {
        return this.signedData;
    }
}
