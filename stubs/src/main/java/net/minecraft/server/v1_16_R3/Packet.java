// Stand-in for the server internals the library reaches by reflection: a packet sent to a player.
package net.minecraft.server.v1_16_R3;

public interface Packet {
}
