// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean hasOwner();

    String getOwner();

    boolean setOwner(String owner);

    @Override
    SkullMeta clone();
}
