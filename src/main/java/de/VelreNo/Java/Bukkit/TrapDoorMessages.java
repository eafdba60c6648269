package de.VelreNo.Java.Bukkit;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

public class TrapDoorMessages {
	
	private Plugin plugin;
    /**
     * Messages
     * @param main Plugin
     */
	public TrapDoorMessages(Plugin main){
		plugin = main;
	}
	/**
	 * Message when player closes the trapdoors, with radius
	 * @param radius the radius
	 * @return String Message
	 */
	public String Closing(int radius){
		// Fills in the radius, then converts & color codes, e.g. "&aClosing %radius%" with 5 gives
		// green "Closing 5".
		return ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("TrapDoorControl.Messages.Closing").replace("%radius%", radius + ""));
	}
	/**
	 * Message when player opens the trapdoors, with radius
	 * @param radius the radius
	 * @return String Message
	 */
	public String Opening(int radius){
		return ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("TrapDoorControl.Messages.Opening").replace("%radius%", radius + ""));
	}
}
