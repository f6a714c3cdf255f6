/*
 * Wraps one result value of any type, fixed at construction and returned unchanged by its getter.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Data.Query;

public class SQLQueryResultValue<T> {
    private final T result;

    public SQLQueryResultValue(T result) {
        this.result = result;
    }

    public T getResult() {
        return this.result;
    }
}
