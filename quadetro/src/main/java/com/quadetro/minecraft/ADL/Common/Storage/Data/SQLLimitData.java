/*
 * Builds a LIMIT clause once. One argument caps the row count, and two give the offset then the
 * count, so (20, 10) yields "LIMIT 20 , 10".
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data;

public class SQLLimitData {
    private final String RESULT;

    public SQLLimitData(int count) {
        this.RESULT = "LIMIT " + count;
    }

    public SQLLimitData(int index, int count) {
        this.RESULT = "LIMIT " + index + " , " + count;
    }

    @Override
    public String toString() {
        return this.RESULT;
    }
}
