// Bukkit API stand-in.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;

public class World {
	HashMap<String, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		// Repeated calls give the same Block object, which Bukkit does not promise.
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}
}
