/*
 * The economy backends EconomyManager can serve; VAULT is its only one.
 */
package com.quadetro.minecraft.ADL.Advanced.Economy.Enums;

public enum EconomyType {
    VAULT
}
