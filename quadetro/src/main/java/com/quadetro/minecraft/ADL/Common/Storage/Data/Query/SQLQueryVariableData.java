/*
 * Describes one selected column of a query and how to read it back from a JDBC row. The
 * constructor strips any " AS " alias prefix to find the result column's label. It then picks a
 * reader and a fallback-value supplier that match the given SQLDataType. Both lambdas read the
 * label field when they run, so the label is set before the switch assigns them. Date columns are
 * fetched as text and parsed with a nineteen-character pattern or its fractional-second extension.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data.Query;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLDataType;
import com.quadetro.minecraft.ADL.Common.Storage.Lambdas.ResultSetDefaultValue;
import com.quadetro.minecraft.ADL.Common.Storage.Lambdas.ResultSetValue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;

public class SQLQueryVariableData {
    private final static DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    // One to nine digits of the second's fraction, e.g. ".0", ".123" or ".123456".
    private final static DateTimeFormatter EXTENDED_DATE_TIME_FORMATTER = new DateTimeFormatterBuilder().append(DATE_TIME_FORMATTER).appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true).toFormatter();
    /**
     * Matched with exact case and spaces, so a lower-case " as " alias is not split.
     */
    private final static String SPLIT_BY_AS_PATTERN = " AS ";
    private final String variable;
    private final String resultSetVariable;
    private final ResultSetValue<?> resultSetFunction;
    private final ResultSetDefaultValue<?> resultSetDefaultFunction;

    public SQLQueryVariableData(final SQLDataType dataType, final String variable) {
        this.variable = variable;
        // For "SUM(points) AS total" the parts are "SUM(points)" and "total", and the last part
        // becomes the label; a variable without " AS " is used whole.
        String[] variableParts = this.variable.split(SPLIT_BY_AS_PATTERN);
        this.resultSetVariable = variableParts[variableParts.length - 1];

        // The fallback values 0, 0.0, 0L, false and null match what the JDBC getters of the same
        // types return for SQL NULL.
        switch (dataType) {
            case String -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getString(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> null;
            }

            case Integer -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getInt(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> 0;
            }

            case Double -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getDouble(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> 0.0;
            }

            case Long -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getLong(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> 0L;
            }

            case Boolean -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getBoolean(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> false;
            }

            // Dates are read as text rather than as a JDBC timestamp, so they go through the same
            // pattern that the condition and update builders use to write them.
            case Date -> {
                this.resultSetFunction = (resultSet, sqlType) -> {
                    String dateTime = resultSet.getString(this.resultSetVariable);
                    // A SQL NULL skips parsing and stays null.
                    return dateTime == null ? null : parseDateTime(dateTime);
                };

                this.resultSetDefaultFunction = () -> null;
            }

            default -> {
                this.resultSetFunction = (resultSet, sqlType) -> resultSet.getObject(this.resultSetVariable);
                this.resultSetDefaultFunction = () -> null;
            }
        }
    }

    public String getVariable() {
        return this.variable;
    }

    public ResultSetValue<?> getResultSetFunction() {
        return this.resultSetFunction;
    }

    public ResultSetDefaultValue<?> getResultSetDefaultFunction() {
        return this.resultSetDefaultFunction;
    }

    /**
     * Returns null both for text that fails to parse and, through the caller, for a NULL column,
     * so callers cannot tell the two apart.
     */
    private LocalDateTime parseDateTime(String dateTime) {
        try {
            // A length of exactly 19 fits the plain "yyyy-MM-dd HH:mm:ss" layout. Anything longer,
            // such as the same layout followed by ".5", must carry a fraction that the extended
            // formatter accepts.
            return LocalDateTime.parse(dateTime, dateTime.length() == 19 ? DATE_TIME_FORMATTER : EXTENDED_DATE_TIME_FORMATTER);
        }

        catch (DateTimeParseException exception) {
            return null;
        }
    }
}
