package com.quadetro.minecraft.ADL.Common.Utilities.File;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The {@link FileUtilities} class provides utility methods for working with files, specifically YAML files.
 * It allows saving a {@link org.bukkit.configuration.file.YamlConfiguration} to a file
 * and updating a specific field in a YAML file.
 *
 */
public class FileUtilities
{
    /**
     * Saves the provided {@link org.bukkit.configuration.file.YamlConfiguration} to the specified {@link java.io.File}.
     *
     * @param file the {@link java.io.File} object representing the file to save the configuration to
     * @param yamlConfiguration the {@link org.bukkit.configuration.file.YamlConfiguration} to save
     */
    public static synchronized void saveConfiguration(File file, YamlConfiguration yamlConfiguration)
    {
        // Synchronized on the class, so saves from any thread run one at a time. An IOException is
        // only logged under the LIBRARY tag and never rethrown, so callers cannot tell whether the
        // file was written.
        try
        {
            yamlConfiguration.save(file);
        }
        catch (IOException exception)
        {
            ConsoleLogger.getInstance().error(ConsoleLogger.LIBRARY_PREFIX, String.format("&cAn error at saving file &2%s &coccurred &6» &7%s", file.getName(), exception.toString()));
        }
    }

    /**
     * Updates the value of a specific field in a YAML file.
     *
     * @param file  the {@link java.io.File} object representing the file to be updated
     * @param path  the path of the field to be updated
     * @param value the value to set for the field
     */
    public static void updateField(File file, String path, Object value)
    {
        // The class-wide lock covers only the save; loading and setting here run outside it.
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);
        yamlConfiguration.set(path, value);

        saveConfiguration(file, yamlConfiguration);
    }
}
