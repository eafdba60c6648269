/*
 * Adds default chat messages under TrapDoorControl.Messages to the plugin config and saves the
 * file. The constructor stores the plugin in a static field that the static createConfig reads, so
 * an instance must exist before createConfig is called.
 */
package de.VelreNo.Java.Bukkit;

import de.VelreNo.Java.TrapDoorControl;

public class TrapDoorConfig {

	/**
	 * Static and shared by every instance, so the most recently constructed one decides which
	 * plugin is used.
	 */
	public static TrapDoorControl plugin; 

	public TrapDoorConfig(TrapDoorControl instance) { 
		plugin = instance; 
	}
	
	/**
	 * With copyDefaults enabled, saving writes each missing default key into the file, while keys
	 * already present keep their values.
	 */
	public static void createConfig() { 
		
		//Copy the defaults into the config.
		plugin.getConfig().options().copyDefaults(true); 

		//The messages:
		plugin.getConfig().addDefault("TrapDoorControl.Messages.NoPermissions","You dont have Permission to issue this Command!");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.WrongUsage","Wrong Usage:");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.ConsoleErrorMessage", "Sorry, you aren't a player :( !");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.RadiusToHigh","Your radius is to high. Your Server may be crash.");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.HighRadius", "Changed to Multi-Threaded-Mode... (You choosed a radius about 100 blocks.)");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.Loading", "This takes a while...");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.NotANumber", "isn't a number.");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.Opening", "Opening all trapdoors in the radius of %radius% blocks...");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.Closing", "Closing all trapdoors in the radius of %radius% blocks...");
		plugin.getConfig().addDefault("TrapDoorControl.Messages.done", "... done");

		//Save the defaults.
		plugin.saveConfig(); 
	}

}
