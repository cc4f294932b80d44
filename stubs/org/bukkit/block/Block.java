// Bukkit API stand-in.
package org.bukkit.block;

import java.util.HashSet;

import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class Block {
	public World world;
	int x, y, z;
	HashSet<String> metadata = new HashSet<>();
	Material type;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		type = y < 64 ? Material.GRASS : Material.AIR;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		System.out.println("block " + x + " " + y + " " + z + " is now " + type);
	}

	public BlockState getState() {
		Material type = this.type;
		return force -> setType(type);
	}

	public Block getRelative(BlockFace face) {
		// Always the block below, whatever face is given.
		return world.getBlockAt(x, y - 1, z);
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		// Stores only the key, dropping value and plugin.
		metadata.add(key);
	}

	public boolean hasMetadata(String key) {
		return metadata.contains(key);
	}

	public void removeMetadata(String key, Plugin plugin) {
		metadata.remove(key);
	}
}
