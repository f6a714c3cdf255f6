/*
 * Maps each arithmetic operation to the SQL symbol that getOperator returns for building
 * expressions.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLMathOperation {
    ADD("+"),
    SUBTRACT("-"),
    MULTIPLY("*"),
    DIVIDE("/");

    private final String operator;

    SQLMathOperation(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }
}
