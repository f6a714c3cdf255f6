package com.quadetro.minecraft.Voting.Resource;

import com.quadetro.minecraft.Voting.Voting;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder. The bundled copy is saved there when the file is
 * missing, and the file is read from there.
 */
public abstract class VotingResource {

    private final String fileName;
    private YamlConfiguration config;

    protected VotingResource(String fileName) {
        this.fileName = fileName;
    }

    public void load() {
        if (!this.getFile().exists()) {
            Voting.getInstance().saveResource(this.fileName, false);
        }
        this.config = YamlConfiguration.loadConfiguration(this.getFile());
    }

    public File getFile() {
        return new File(Voting.getInstance().getDataFolder(), this.fileName);
    }

    public YamlConfiguration getConfig() {
        return this.config;
    }
}
