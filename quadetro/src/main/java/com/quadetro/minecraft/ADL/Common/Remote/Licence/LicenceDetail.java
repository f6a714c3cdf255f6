/*
 * Immutable result of a licence check: a validation status plus an expiry time that stays null
 * when built with the status alone.
 */
package com.quadetro.minecraft.ADL.Common.Remote.Licence;

import com.quadetro.minecraft.ADL.Common.Remote.Licence.Enums.LicenceValidationStatus;

import java.time.ZonedDateTime;

public class LicenceDetail {
    private final LicenceValidationStatus status;
    private final ZonedDateTime validTo;

    public LicenceDetail(LicenceValidationStatus status) {
        this.status = status;
        this.validTo = null;
    }

    public LicenceDetail(LicenceValidationStatus status, ZonedDateTime validTo) {
        this.status = status;
        this.validTo = validTo;
    }

    public LicenceValidationStatus getStatus() { return this.status; }

    /**
     * Null for offline, disconnected and failed results, which LicenceProvider builds without an
     * expiry.
     */
    public ZonedDateTime getValidTo() { return validTo; }
}
