/*
 * Builds one comparison term of a condition as text, returned by toString, and keeps any compared
 * value apart as a list of bound parameters. Each parameter list holds either zero or one element.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLCompareOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

public class SQLConditionData<T> {
    private final static DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final String RESULT;
    // The value stands in the statement as a placeholder and is bound as a parameter.
    private final List<Object> parameters;

    public SQLConditionData(String variable, T value) {
        this.RESULT = variable + " = ?";
        // A LocalDateTime is turned into "yyyy-MM-dd HH:mm:ss" text before binding; any other
        // value, null included, is bound as given in an immutable one-element list.
        this.parameters = Collections.singletonList(value instanceof LocalDateTime ? ((LocalDateTime) value).format(DATE_TIME_FORMATTER) : value);
    }

    public SQLConditionData(String variable, SQLCompareOperation operation, T value) {
        // If getOperator returns ">", then variable "points" gives "points > ?".
        this.RESULT = variable + " " + operation.getOperator() + " ?";
        this.parameters = Collections.singletonList(value instanceof LocalDateTime ? ((LocalDateTime) value).format(DATE_TIME_FORMATTER) : value);
    }

    /**
     * Used for operators that take no operand, so no placeholder is written and the parameter list
     * is empty, which keeps the count of placeholders and parameters equal.
     */
    public SQLConditionData(String variable, SQLCompareOperation operation) {
        this.RESULT = variable + " " + operation.getOperator();
        this.parameters = Collections.emptyList();
    }

    public List<Object> getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
