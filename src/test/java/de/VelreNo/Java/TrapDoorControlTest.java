/*
 * Drives the TrapDoorControl plugin through the stub server and checks two things: the messages
 * each command line sends, and which trapdoors end up open. Each test gets a fresh temporary
 * folder, so config.yml starts empty unless the test writes one first. Server.spawn places four
 * trapdoors around a new player at (0, 64, 0), and state reads them back in that order. Messages
 * are joined with | and the plugin prefix becomes "> ", which keeps expected strings short.
 */
package de.VelreNo.Java;

import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrapDoorControlTest {

	private static final String OPEN = "TrapDoorControl.open", CLOSE = "TrapDoorControl.close";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TrapDoorControl plugin;

	private String run(CommandSender sender, String line) throws Exception {
		if (plugin == null) {
			// Loaded lazily on the first command, so a config.yml the test wrote beforehand is
			// read on enable.
			plugin = (TrapDoorControl) Server.load(folder.getRoot());
		}
		sender.messages.clear();
		Server.dispatch(plugin, sender, line);
		return String.join("|", sender.messages).replace(plugin.prefix, "> ");
	}

	private String state(Player player) {
		String state = "";
		// Trapdoors 1, 5 and 6 blocks from the player along one axis, and one 100 blocks off on
		// both x and z.
		for (int[] at : new int[][] {{1, 64, 0}, {0, 69, 0}, {0, 64, -6}, {-100, 64, 100}}) {
			// Bit 4 of the block data marks an open trapdoor: o when set, c otherwise.
			state += (player.getWorld().getBlockAt(at[0], at[1], at[2]).getData() & 4) != 0 ? "o" : "c";
		}
		return state;
	}

	private File config() {
		return new File(folder.getRoot(), "TrapDoorControl/config.yml");
	}

	private String read() throws Exception {
		return new String(Files.readAllBytes(config().toPath()), "UTF-8");
	}

	private String refused(String line, String... permissions) throws Exception {
		Player player = Server.spawn(permissions);
		String messages = run(player, line);
		assertEquals("cccc", state(player));
		return messages;
	}

	@Test
	public void enablingWritesTheDefaultMessages() throws Exception {
		run(new CommandSender(), "td");
		String config = read();
		assertTrue(config.contains("Opening: Opening all trapdoors in the radius of %radius% blocks...\n") && config.contains("done: '... done'"));
	}

	@Test
	public void openAndCloseChangeTrapdoorsWithinTheRadius() throws Exception {
		Player player = Server.spawn(OPEN, CLOSE);
		assertEquals("> Opening all trapdoors in the radius of 5 blocks...|> ... done", run(player, "td open 5"));
		assertEquals("oocc", state(player));
		run(player, "td open 8");
		// After open 5 gives oocc and open 8 also opens the one 6 blocks away, close 5 shuts the
		// two within 5, leaving ccoc.
		assertEquals("> Closing all trapdoors in the radius of 5 blocks...|> ... done", run(player, "trapdoor close 5"));
		assertEquals("ccoc", state(player));
	}

	@Test
	public void highRadiusRunsAsATaskOnTheMainThread() throws Exception {
		Player player = Server.spawn(OPEN);
		// The plugin queues a task, which dispatch runs before run returns, and even the far
		// trapdoor is expected open.
		assertTrue(run(player, "td open 100").endsWith("|> Changed to Multi-Threaded-Mode... (You choosed a radius about 100 blocks.)|> This takes a while...|> ... done"));
		assertEquals("oooo", state(player));
	}

	@Test
	public void anAdminsMessageIsColouredAndKept() throws Exception {
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), "TrapDoorControl:\n  Messages:\n    Opening: '&aOpen %radius%'\n".getBytes());
		assertEquals("> \u00A7aOpen 2|> ... done", run(Server.spawn(OPEN), "td open 2"));
		String config = read();
		// The admin's text stays as written, while missing defaults such as NotANumber are added
		// to the file.
		assertTrue(config.contains("Opening: '&aOpen %radius%'") && config.contains("NotANumber"));
	}

	@Test
	public void refusalsChangeNoTrapdoor() throws Exception {
		String noPermission = DARK_RED + "You dont have Permission to issue this Command!", usage = "/td <open/close> <radius>";
		assertEquals(RED + "Sorry, you aren't a player :( !", run(new CommandSender(), "td open 5"));
		assertEquals(noPermission, refused("td open"));
		// After the plugin's own usage lines, the stub Command appends the plugin.yml usage
		// because onCommand returned false.
		assertTrue(refused("td open", "TrapDoorControl.use").endsWith("|> " + RED + "Wrong Usage:|> " + RED + usage + "|" + usage));
		assertEquals("> abc" + RED + " isn't a number.", refused("td open abc", OPEN));
		assertEquals("> Your radius is to high. Your Server may be crash.", refused("td open 300", OPEN));
		assertEquals(noPermission, refused("td open 5", CLOSE));
		assertEquals(noPermission, refused("td close 5", OPEN));
		assertEquals(usage, refused("td flip 3", OPEN, CLOSE));
	}
}
