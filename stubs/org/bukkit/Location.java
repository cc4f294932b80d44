// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	Block block;

	/**
	 * Holds a block directly, unlike Bukkit, where a location is a world plus coordinates.
	 */
	public Location(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
