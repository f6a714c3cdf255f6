// Stand-in for the server side of the Bukkit API: leather armour meta.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.util.Objects;
import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CraftMetaLeatherArmor extends CraftMetaItem implements LeatherArmorMeta {
    private Color color;

    /**
     * An unset colour gives null in this stub; Bukkit gives the default leather colour instead.
     */
    @Override
    public Color getColor() { return color; }

    @Override
    public void setColor(Color color) { this.color = color; }

    @Override
    public CraftMetaLeatherArmor clone() { return (CraftMetaLeatherArmor) super.clone(); }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(color, ((CraftMetaLeatherArmor) o).color); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), color); }
}
