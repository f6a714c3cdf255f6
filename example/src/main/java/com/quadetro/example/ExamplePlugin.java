package com.quadetro.example;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Remote.Licence.LicenceDetail;
import com.quadetro.minecraft.ADL.Common.Remote.Licence.LicenceProvider;
import com.quadetro.minecraft.ADL.Common.Remote.Minecraft.MinecraftResourceProvider;
import com.quadetro.minecraft.ADL.Common.Version.ServerVersion;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The library's short example: calls of the library that no plug-in here makes, one per
 * sub-command.
 */
public class ExamplePlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        ConsoleLogger.getInstance().addPrefix(this.getName(), this.getName());
        ConsoleLogger.getInstance().log(this.getName(), String.format("&aVersion %s enabled.", this.getDescription().getVersion()));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            return false;
        }

        switch (args[0].toLowerCase()) {
            case "licence":
                if (args.length != 3) {
                    return false;
                }
                LicenceDetail detail = LicenceProvider.get().validate(this.getName(), args[1], args[2]);
                sender.sendMessage("Licence status: " + detail.getStatus());
                return true;
            case "update":
                if (args.length != 2) {
                    return false;
                }
                MinecraftResourceProvider.get().updateResourceIfPossible(this, args[1], ServerVersion.getVersion());
                return true;
            default:
                return false;
        }
    }
}
