/*
 * Plugin entry point: building it creates the TrapDoorConfig that stores this plugin for the
 * static setup.
 */
package de.VelreNo.Java;

import de.VelreNo.Java.Bukkit.TrapDoorCommand;
import de.VelreNo.Java.Bukkit.TrapDoorConfig;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class TrapDoorControl extends JavaPlugin {

	public String prefix = ChatColor.DARK_AQUA + "[" + ChatColor.BLUE + ChatColor.BOLD + "TDC" + ChatColor.DARK_AQUA + "] " + ChatColor.WHITE;
	
	public TrapDoorControl main;
	public TrapDoorConfig config = new TrapDoorConfig(this);
	
	@Override
	public void onEnable() {
		this.getLogger().log(Level.INFO, "Plugin enabled.");
		
		// Runs before the executor is registered, so the message defaults exist before any command
		// is handled.
		TrapDoorConfig.createConfig();
		
		new TrapDoorCommand(this);
	}

	@Override
	public void onDisable() {
		this.getLogger().log(Level.INFO, "Plugin disabled.");
	}

}
