package com.quadetro.minecraft.ADL.Common.Storage.Data.Query;

public class SQLQueryResultValue<T> {
    private final T RV;

    public SQLQueryResultValue(T RV) {
        this.RV = RV;
    }

    public T getResult() {
        return this.RV;
    }
}
