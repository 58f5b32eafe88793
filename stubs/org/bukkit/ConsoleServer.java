package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

// Stands in for a Minecraft server: ticks 20 times a second, chat comes from standard input
public class ConsoleServer {
	static PluginManager plugins;
	public static ArrayList<BukkitRunnable> tasks = new ArrayList<>();
	public static long ticks;

	public static void main(String[] args) throws Exception {
		load(new File("plugins"));
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() {
				tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] chat = line.split(": ", 2);
			if (chat.length == 2)
				chat(chat[0], chat[1]);
		}
	}

	// Starts the server afresh and enables the plug-in that plugin.yml names
	public static synchronized void load(File pluginsFolder) throws Exception {
		plugins = new PluginManager();
		tasks.clear();
		ticks = 0;
		Map<String, String> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		plugin.onEnable();
	}

	public static synchronized void tick() {
		ticks++;
		for (BukkitRunnable task : tasks)
			if (task.nextTick == ticks) {
				task.nextTick += task.period;
				task.run();
			}
	}

	/**
	 * Unlike a real server, the chat event reaches listeners on the caller's thread under the tick
	 * lock, not asynchronously.
	 */
	public static synchronized void chat(String player, String message) throws Exception {
		plugins.callEvent(new AsyncPlayerChatEvent(() -> player, message));
	}
}
