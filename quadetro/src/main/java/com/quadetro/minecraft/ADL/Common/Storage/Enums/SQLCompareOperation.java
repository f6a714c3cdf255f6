/*
 * Maps each comparison to the SQL operator text it puts into a query.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLCompareOperation {
    EQUAL("="),
    NOT_EQUAL("<>"),
    GREATER(">"),
    GREATER_OR_EQUAL(">="),
    LESS("<"),
    LESS_OR_EQUAL("<="),
    LIKE("LIKE"),
    /**
     * These two take no right-hand operand, unlike the binary operators above.
     */
    IS_NULL("IS NULL"),
    IS_NOT_NULL("IS NOT NULL");

    private final String operator;

    SQLCompareOperation(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }
}
