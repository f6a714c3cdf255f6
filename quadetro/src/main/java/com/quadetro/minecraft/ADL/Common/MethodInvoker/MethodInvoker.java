/*
 * Callback with no arguments and no result, suited to a lambda.
 */
package com.quadetro.minecraft.ADL.Common.MethodInvoker;

public interface MethodInvoker {
    void invoke();
}
