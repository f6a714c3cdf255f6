/*
 * Holds the outcome of checking stored licence data: validity, an error message and a
 * fast-validation flag. Instances come only from the nested builder, and any field it never set
 * stays false or null.
 */
package com.quadetro.licence.client.results;

public class OfflineValidationResult {
    private final boolean validity;
    private final String errorMessage;
    private final boolean fastValidation;

    /**
     * The constructor is private, so OfflineValidationResultBuilder is the only way to create an
     * instance.
     */
    private OfflineValidationResult(boolean validity, String errorMessage, boolean fastValidation) {
        this.validity = validity;
        this.errorMessage = errorMessage;
        this.fastValidation = fastValidation;
    }

    public boolean isValid() {
        return this.validity;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean isFastValidationEnabled() {
        return this.fastValidation;
    }

    /**
     * Each setter returns the builder for chaining. build copies the current fields, so one
     * builder can produce several results, each reflecting the values set so far.
     */
    public static class OfflineValidationResultBuilder {
        private boolean validity;
        private String errorMessage;
        private boolean fastValidation;

        public OfflineValidationResultBuilder setValidity(boolean validity) {
            this.validity = validity;
            return this;
        }

        public OfflineValidationResultBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * The flag is read back through isFastValidationEnabled.
         */
        public OfflineValidationResultBuilder setFastValidationFlag(boolean fastValidation) {
            this.fastValidation = fastValidation;
            return this;
        }

        public OfflineValidationResult build() {
            return new OfflineValidationResult(this.validity, this.errorMessage, this.fastValidation);
        }
    }
}
