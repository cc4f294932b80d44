// Bukkit API stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	/**
	 * Keeps neither argument, unlike Bukkit, which stores both.
	 */
	public FixedMetadataValue(Plugin plugin, Object value) {
	}
}
