package com.quadetro.minecraft.SSDLib.Storage.Enums;

public enum SQLJoiningType {
    FULL,
    LEFT,
    RIGHT,
    INNER
}
