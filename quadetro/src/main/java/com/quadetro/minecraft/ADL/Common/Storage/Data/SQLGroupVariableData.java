/*
 * Builds a GROUP BY clause once from column text; "team" gives "GROUP BY team", returned by
 * toString.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data;

public class SQLGroupVariableData {
    private final String RESULT;

    public SQLGroupVariableData(String variable) {
        this.RESULT = "GROUP BY " + variable;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
