// Stand-in for the server internals the library reaches by reflection: packets are printed, not sent.
package net.minecraft.server.v1_16_R3;

import java.util.function.Consumer;

public class PlayerConnection {
    private final Consumer<Packet> sink;

    public PlayerConnection(Consumer<Packet> sink) {
        this.sink = sink;
    }

    public void sendPacket(Packet packet) { sink.accept(packet); }
}
