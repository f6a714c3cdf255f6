/*
 * Returns an object chosen from a value to check and one to compare.
 */
package com.quadetro.minecraft.ADL.Common.MethodObjectPicker;

public interface MethodObjectPicker {
    Object pick(Object objectToCheck ,Object objectToCompare);
}
