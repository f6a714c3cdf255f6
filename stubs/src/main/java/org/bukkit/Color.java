// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit;

public final class Color {
    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Parts outside 0 to 255 keep only their low eight bits here (300 gives 44), while Bukkit
     * throws IllegalArgumentException.
     */
    public static Color fromRGB(int red, int green, int blue) { return new Color(red & 255, green & 255, blue & 255); }

    public static Color fromRGB(int rgb) { return fromRGB(rgb >> 16, rgb >> 8, rgb); }

    public int getRed() { return red; }

    public int getGreen() { return green; }

    public int getBlue() { return blue; }

    public int asRGB() { return red << 16 | green << 8 | blue; }

    @Override
    public boolean equals(Object o) { return o instanceof Color c && c.asRGB() == asRGB(); }

    @Override
    public int hashCode() { return asRGB(); }

    @Override
    public String toString() { return "Color[" + red + "," + green + "," + blue + "]"; }
}
