// Stand-in for the server side of the Bukkit API: skull meta. The declared field "profile" is set and read by
// reflection (skull textures).
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import com.mojang.authlib.GameProfile;
import java.util.Objects;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    @Override
    public boolean hasOwner() { return profile != null && profile.getName() != null; }

    @Override
    public String getOwner() { return hasOwner() ? profile.getName() : null; }

    @Override
    public boolean setOwner(String owner) {
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    @Override
    public CraftMetaSkull clone() { return (CraftMetaSkull) super.clone(); }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(profile, ((CraftMetaSkull) o).profile); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), profile); }
}
