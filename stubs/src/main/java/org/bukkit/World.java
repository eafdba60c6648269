// Stand-in for a Minecraft world: the blocks the server placed, air elsewhere.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
	final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		Block block = blocks.get(Arrays.asList(x, y, z));
		// An unplaced spot gives a new air block on each call, so changes to it are lost, unlike
		// Bukkit.
		return block != null ? block : new Block(Material.AIR);
	}
}
