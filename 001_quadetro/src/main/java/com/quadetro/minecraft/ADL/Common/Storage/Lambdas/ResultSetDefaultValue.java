package com.quadetro.minecraft.SSDLib.Storage.Lambdas;

public interface ResultSetDefaultValue<T> {
    T getDefaultValue();
}
