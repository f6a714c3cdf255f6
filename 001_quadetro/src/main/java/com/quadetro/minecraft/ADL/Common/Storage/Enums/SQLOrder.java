package com.quadetro.minecraft.SSDLib.Storage.Enums;

public enum SQLOrder {
    ASC,
    DESC
}
