/*
 * Builds an ORDER BY clause for one column by appending the SQLOrder constant's name, so "score"
 * with DESC gives "ORDER BY score DESC".
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLOrder;

public class SQLOrderVariableData {
    private final String RESULT;

    public SQLOrderVariableData(String variable, SQLOrder order) {
        this.RESULT = "ORDER BY " + variable + " " + order.name();
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
