package org.bukkit.event;

// Stands in for the Bukkit API
public interface Listener {
}
