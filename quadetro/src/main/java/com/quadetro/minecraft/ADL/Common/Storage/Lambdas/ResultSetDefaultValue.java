/*
 * Single-method supplier of a fallback value; SQLQueryVariableData supplies zero, false or null.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Lambdas;

public interface ResultSetDefaultValue<T> {
    T getDefaultValue();
}
