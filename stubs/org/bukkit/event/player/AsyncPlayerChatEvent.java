package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stands in for the Bukkit API
public class AsyncPlayerChatEvent {
	Player player;
	String message;

	/**
	 * Unlike Bukkit's constructor, this one takes no async flag and no recipients.
	 */
	public AsyncPlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return this.player;
	}

	public String getMessage() {
		return this.message;
	}
}
