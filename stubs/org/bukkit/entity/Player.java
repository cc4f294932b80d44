// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;
	List<String> permissions;
	public Location location;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getBlock().world;
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	/**
	 * Being op passes every check, whereas Bukkit gives ops only op-default permissions.
	 */
	public boolean hasPermission(String name) {
		return isOp() || permissions.contains(name);
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}
}
