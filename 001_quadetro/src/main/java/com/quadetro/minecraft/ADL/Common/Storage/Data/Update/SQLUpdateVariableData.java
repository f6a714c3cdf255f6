package com.quadetro.minecraft.ADL.Common.Storage.Data.Update;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLMathOperation;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SQLUpdateVariableData<T> {
    private final static DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final String RESULT;

    public SQLUpdateVariableData(String variable, T value) {
        if (value instanceof String)
            this.RESULT = variable + " = '" + value + "'";

        else if (value instanceof LocalDateTime)
            this.RESULT = variable + " = '" + ((LocalDateTime) value).format(DATE_TIME_FORMATTER) + "'";

        else
            this.RESULT = variable + " = " + value;
    }

    public SQLUpdateVariableData(String variable, T value, SQLMathOperation operation) {
        this.RESULT = variable + " = " + variable + " " + operation.getOperator() + " " + value;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
