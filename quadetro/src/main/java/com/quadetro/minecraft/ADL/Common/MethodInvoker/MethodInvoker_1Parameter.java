/*
 * Callback taking one untyped argument and returning nothing.
 */
package com.quadetro.minecraft.ADL.Common.MethodInvoker;

public interface MethodInvoker_1Parameter {
    void invoke(Object object);
}
