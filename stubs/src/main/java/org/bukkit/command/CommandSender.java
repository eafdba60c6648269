// Stand-in for the Bukkit API: the console, and the part of a player that is sent messages.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	/**
	 * Only the given names count; Bukkit also grants permissions by op status and plugin.yml
	 * defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
