/*
 * Carries the outcome of parsing command arguments for a voting unit: either a localized error
 * with an empty parameter list, or the parsed values with no error. Callers check getErrorMessage
 * first.
 */
package com.quadetro.minecraft.Voting.Unit;

import com.quadetro.minecraft.Voting.Locale.LocaleMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class VotingUnitParsingResult {

    private final LocaleMessage errorMessage;
    private final List<String> parameters;

    public VotingUnitParsingResult(LocaleMessage errorMessage) {
        this.errorMessage = errorMessage;
        this.parameters = new ArrayList<>();
    }

    public VotingUnitParsingResult(List<String> parameters) {
        this.errorMessage = null;
        this.parameters = parameters;
    }

    /**
     * An empty Optional means parsing succeeded.
     */
    public Optional<LocaleMessage> getErrorMessage() {
        return Optional.ofNullable(this.errorMessage);
    }

    public List<String> getParameters() {
        return this.parameters;
    }

}
