package com.quadetro.minecraft.ADL.Common.Version;

import com.quadetro.minecraft.ADL.Common.Version.Enums.Version;

import org.bukkit.Bukkit;

public class ServerVersion {

    /**
     * The server class package has the form org.bukkit.craftbukkit.v1_16_R3, so segment 3 is the
     * version. A name not in Version throws IllegalArgumentException.
     */
    public static Version getVersion() {
        return Version.valueOf(Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3]);
    }
}
