package com.quadetro.minecraft.ADL.Advanced.Economy;

import org.bukkit.entity.Player;

/**
 * One economy backend; T is the number type the backend counts money in.
 */
public interface EconomyService<T extends Number> {

    T get(Player player);

    void take(Player player, T amount);

    T wrap(double amount);
}
