// Stand-in for the server side of the Bukkit API: the console; its messages are printed without colour codes.
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class CraftConsoleSender implements ConsoleCommandSender {
    private final CraftServer server;

    public CraftConsoleSender(CraftServer server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        if (message != null) server.printLines("", message);
    }

    @Override
    public String getName() { return "CONSOLE"; }

    @Override
    public Server getServer() { return server; }

    @Override
    public boolean hasPermission(String name) { return true; }

    @Override
    public boolean isOp() { return true; }
}
