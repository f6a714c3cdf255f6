// Stand-in for the server internals the library reaches by reflection: the handle behind a CraftPlayer.
package net.minecraft.server.v1_16_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {
    private final GameProfile profile;
    public PlayerConnection playerConnection;

    public EntityPlayer(GameProfile profile, PlayerConnection playerConnection) {
        this.profile = profile;
        this.playerConnection = playerConnection;
    }

    public GameProfile getProfile() { return profile; }
}
