package com.quadetro.minecraft.ADL.Advanced.Economy;

import com.quadetro.minecraft.ADL.Advanced.Economy.Enums.EconomyType;
import com.quadetro.minecraft.ADL.Advanced.Economy.Service.VaultEconomyService;

public class EconomyManager {

    private static final VaultEconomyService VAULT_SERVICE = new VaultEconomyService();

    /**
     * The number type is left to the caller, so a caller that only compares and wraps amounts can
     * take any service as EconomyService&lt;Number&gt;.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Number> EconomyService<T> getService(EconomyType type) {
        return switch (type) {
            case VAULT -> (EconomyService<T>) (EconomyService<?>) VAULT_SERVICE;
        };
    }
}
