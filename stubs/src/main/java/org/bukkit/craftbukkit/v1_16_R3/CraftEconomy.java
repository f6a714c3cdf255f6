// Stand-in for a Vault economy provider: balances in memory, by player name; the console line "money" sets them.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;

/**
 * A Vault economy held only in memory and keyed by player name: isEnabled is fixed at true, an
 * unknown name reads as 0.0, and only negative amounts and, for withdrawals, a shortfall are
 * refused.
 */
public class CraftEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public synchronized void setBalance(String name, double amount) { balances.put(name, amount); }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public String getName() { return "HostEconomy"; }

    @Override
    public String format(double amount) { return String.format(Locale.ROOT, "%.2f", amount); }

    @Override
    public synchronized double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getName(), 0.0); }

    @Override
    public boolean has(OfflinePlayer player, double amount) { return getBalance(player) >= amount; }

    @Override
    public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot withdraw negative funds");
        if (balance < amount) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        balances.put(player.getName(), balance - amount);
        return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
    }

    @Override
    public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot deposit negative funds");
        balances.put(player.getName(), balance + amount);
        return new EconomyResponse(amount, balance + amount, ResponseType.SUCCESS, null);
    }
}
