package com.quadetro.minecraft.SSDLib.MethodInvoker;

public interface MethodInvoker_1Parameter {
    void invoke(Object object);
}
