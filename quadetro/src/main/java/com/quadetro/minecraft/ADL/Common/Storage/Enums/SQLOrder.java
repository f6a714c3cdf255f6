/*
 * Sort directions whose constant names are written directly into ORDER BY text.
 */
package com.quadetro.minecraft.ADL.Common.Storage.Enums;

public enum SQLOrder {
    ASC,
    DESC
}
