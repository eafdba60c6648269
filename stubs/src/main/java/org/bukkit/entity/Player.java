// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final World world;
	private final Location location;

	public Player(World world, Location location, String... permissions) {
		super(permissions);
		this.world = world;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}
}
