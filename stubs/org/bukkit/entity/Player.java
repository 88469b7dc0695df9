// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, boolean operator) implements CommandSender {
	/**
	 * Ignores the permission name and returns the operator flag, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return operator;
	}
}
