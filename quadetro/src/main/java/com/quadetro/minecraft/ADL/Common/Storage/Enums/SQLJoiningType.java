/*
 * Lists four join kinds that a join condition can carry.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLJoiningType {
    FULL,
    LEFT,
    RIGHT,
    INNER
}
