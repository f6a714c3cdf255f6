/*
 * Builds one assignment of an UPDATE statement as text with a ? placeholder, returned by toString.
 * The assigned value is kept in an immutable one-element parameter list for binding.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data.Update;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLMathOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

public class SQLUpdateVariableData<T> {
    private final static DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final String RESULT;
    // The value stands in the statement as a placeholder and is bound as a parameter.
    private final List<Object> parameters;

    public SQLUpdateVariableData(String variable, T value) {
        this.RESULT = variable + " = ?";

        // Dates become "yyyy-MM-dd HH:mm:ss" text, the same layout the query reader parses back.
        if (value instanceof LocalDateTime)
            this.parameters = Collections.singletonList(((LocalDateTime) value).format(DATE_TIME_FORMATTER));

        else
            this.parameters = Collections.singletonList(value);
    }

    public SQLUpdateVariableData(String variable, T value, SQLMathOperation operation) {
        // Builds a relative update evaluated in the database. Variable "coins" with operator "+"
        // gives "coins = coins + ?". Here the value is bound exactly as given, without date
        // formatting.
        this.RESULT = variable + " = " + variable + " " + operation.getOperator() + " ?";
        this.parameters = Collections.singletonList(value);
    }

    public List<Object> getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
