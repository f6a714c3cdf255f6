/*
 * Holds a join's type alongside an equality text between two keys; "a.id" and "b.id" give "a.id =
 * b.id". toString returns only that text, so the join type must be read separately through its
 * getter.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data;

import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLJoiningType;

public class SQLJoiningConditionData {
    private final SQLJoiningType joiningType;
    private final String RESULT;

    public SQLJoiningConditionData(SQLJoiningType joiningType, String leftKey, String rightKey) {
        this.joiningType = joiningType;
        this.RESULT = leftKey + " = " + rightKey;
    }

    public SQLJoiningType getJoiningType() {
        return this.joiningType;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
