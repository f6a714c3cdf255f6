/*
 * Answers balance reads and withdrawals in doubles, fetching Vault's provider again for every
 * call.
 */
package com.quadetro.minecraft.ADL.Advanced.Economy.Service;

import com.quadetro.minecraft.ADL.Advanced.Economy.EconomyService;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Served through Vault's Economy registered in the server's services manager.
 */
public class VaultEconomyService implements EconomyService<Double> {

    private Economy getEconomy() {
        // Because the lookup runs on each call, a provider registered after this object was built
        // is still found; with no registration, getRegistration gives null and this line throws
        // NullPointerException.
        return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
    }

    @Override
    public Double get(Player player) {
        return getEconomy().getBalance(player);
    }

    @Override
    public void take(Player player, Double amount) {
        getEconomy().withdrawPlayer(player, amount);
    }

    @Override
    public Double wrap(double amount) {
        // Autoboxing turns the primitive into a Double with no rounding.
        return amount;
    }
}
