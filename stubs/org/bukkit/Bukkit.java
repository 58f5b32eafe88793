package org.bukkit;

import org.bukkit.plugin.PluginManager;

// Stands in for the Bukkit API
public final class Bukkit {
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static PluginManager getPluginManager() {
		return ConsoleServer.plugins;
	}

	public static Object getConsoleSender() {
		return "CONSOLE";
	}

	// The commands belong to other plug-ins, not here: the console only shows them
	public static void dispatchCommand(Object sender, String commandLine) {
		System.out.println(sender + " ran " + commandLine);
	}
}
