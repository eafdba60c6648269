// Stand-in for the Bukkit API; org.bukkit.Server sets its fields.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	/**
	 * Unlike Bukkit's PluginLogger, this is a plain Logger named after the class.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
