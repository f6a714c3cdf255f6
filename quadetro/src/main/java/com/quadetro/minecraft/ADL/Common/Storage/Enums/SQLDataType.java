/*
 * Lists the value kinds that SQLQueryVariableData picks a column reader for.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLDataType {
    String,
    Integer,
    Double,
    Long,
    Boolean,
    Date
}
