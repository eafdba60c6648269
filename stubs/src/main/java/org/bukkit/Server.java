// Stand-in for a Minecraft server: loads the plugin, places trapdoors around a player, runs the commands typed.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static final Queue<Runnable> tasks = new ArrayDeque<>();

	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> plugin.commands.put(name, new Command(name, command.get("usage"))));
		plugin.onEnable();
		return plugin;
	}

	public static Player spawn(String... permissions) {
		World world = new World();
		for (int[] at : new int[][] {{1, 64, 0}, {0, 69, 0}, {0, 64, -6}, {-100, 64, 100}}) {
			world.blocks.put(Arrays.asList(at[0], at[1], at[2]), new Block(Material.TRAP_DOOR));
		}
		return new Player(world, new Location(0, 64, 0), permissions);
	}

	public static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		// Tasks queued by runTask run here, right after the command and on the calling thread,
		// unlike Bukkit, which runs them on a later server tick.
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		Player player = spawn(args);
		CommandSender console = new CommandSender();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			dispatch(plugin, line.startsWith("/") ? player : console, line.replaceFirst("^/", ""));
			player.getWorld().blocks.forEach((at, block) -> System.out.println("Trapdoor at " + at + ((block.getData() & 4) != 0 ? ": open" : ": closed")));
		}
		plugin.onDisable();
	}
}
