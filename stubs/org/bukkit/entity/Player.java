package org.bukkit.entity;

// Stands in for the Bukkit API
public interface Player {
	String getName();
}
