package com.quadetro.minecraft.ADL.Common.Storage.Data;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLCompareOperation;

public class SQLConditionData<T> {
    private final String RESULT;

    public SQLConditionData(String variable, T value) {
        if (value instanceof String)
            this.RESULT = variable + " = '" + value + "'";

        else
            this.RESULT = variable + " = " + value;
    }

    public SQLConditionData(String variable, SQLCompareOperation operation, T value) {
        if (value instanceof String)
            this.RESULT = variable + " " + operation.getOperator() + " '" + value + "'";

        else
            this.RESULT = variable + " " + operation.getOperator() + " " + value;
    }

    public SQLConditionData(String variable, SQLCompareOperation operation) {
        this.RESULT = variable + " " + operation.getOperator();
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
