// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colour and format codes exist here.
	 */
	YELLOW, BOLD;

	public String toString() {
		return this == YELLOW ? "\u00a7e" : "\u00a7l";
	}
}
