// Stand-in for a Minecraft world: the blocks the server placed, air elsewhere.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		Block block = blocks.get(Arrays.asList(x, y, z));
		return block != null ? block : new Block(Material.AIR);
	}
}
