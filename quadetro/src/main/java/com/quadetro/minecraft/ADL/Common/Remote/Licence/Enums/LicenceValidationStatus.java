/*
 * Outcomes of a licence check; the three VALIDATED variants count as validated, and only
 * NOT_VALIDATED does not.
 */
package com.quadetro.minecraft.ADL.Common.Remote.Licence.Enums;

public enum LicenceValidationStatus {
    VALIDATED,VALIDATED_OFFLINE,VALIDATED_DISCONNECTED,NOT_VALIDATED;

    public boolean isValidated() {
        return this == VALIDATED || this == VALIDATED_OFFLINE || this == VALIDATED_DISCONNECTED;
    }

}
