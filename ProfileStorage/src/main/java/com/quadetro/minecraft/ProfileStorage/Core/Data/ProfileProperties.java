/*
 * Immutable bundle of a player with a skin texture and its signature; defaultProperties fills both
 * from the plugin config.
 */
package com.quadetro.minecraft.ProfileStorage.Core.Data;

import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import org.bukkit.entity.Player;

public class ProfileProperties {
    private final Player P;

    private final String T;
    private final String TS;

    // При создании указываем игрока
    public ProfileProperties(Player P, String T, String TS) {
        // Values are stored as given, without null checks.
        this.P = P;

        this.T = T;
        this.TS = TS;
    }

    public Player getPlayer() {
        return P;
    }

    public String getTexture() {
        return T;
    }

    public String getTextureSignature() {
        return TS;
    }

    /**
     * Read once when the class is first loaded, so later config changes are not seen and the
     * plugin instance must already exist.
     */
    private static final String DT = ProfileStorage.getInstance()
            .getConfig().getString("DefaultData.Texture");
    private static final String DTS = ProfileStorage.getInstance()
            .getConfig().getString("DefaultData.Signature");

    // Если нам нужно задать стандартные свойства
    public static ProfileProperties defaultProperties(Player P) {
        return new ProfileProperties(
                P, DT, DTS
        );
    }

}
