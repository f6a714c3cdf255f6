package com.quadetro.minecraft.SSDLib.MethodInvoker;

public interface MethodInvoker {
    void invoke();
}
