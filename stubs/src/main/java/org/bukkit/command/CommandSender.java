// Stand-in for the Bukkit API: the console, and the part of a player that is sent messages.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandSender {
	private final List<String> permissions;
	public final List<String> messages = new CopyOnWriteArrayList<>();

	public CommandSender(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
