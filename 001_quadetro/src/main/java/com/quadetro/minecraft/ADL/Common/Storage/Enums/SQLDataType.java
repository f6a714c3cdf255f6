package com.quadetro.minecraft.SSDLib.Storage.Enums;

public enum SQLDataType {
    String,
    Integer,
    Double,
    Long,
    Boolean,
    Date
}
