package com.quadetro.minecraft.SSDLib.MethodObjectPicker;

public interface MethodObjectPicker {
    Object pick(Object objectToCheck ,Object objectToCompare);
}
