/*
 * Runs a timed typing contest on a Bukkit server. On enable it writes default settings if they are
 * missing, then starts an asynchronous repeating timer. Each run of the timer builds a random
 * lowercase word, stores it in currentWords and broadcasts it. onChat checks each chat message
 * against the stored words. The first match announces the winner, clears every pending word and
 * pays a random amount through a console command.
 */
package info.zaldaria.FastWriter;

import java.util.HashSet;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Registers itself as the chat listener; currentWords holds the words still waiting for an answer.
 */
public class Main extends JavaPlugin implements Listener {
	String prefix;
	/**
	 * The async timer thread and the async chat threads both read and change this set, so every
	 * access goes through the synchronized methods below.
	 */
	HashSet<String> currentWords = new HashSet<>();

	public void onEnable() {
		Bukkit.broadcastMessage("test");
		Bukkit.broadcastMessage("contains: " + getConfig().contains("config"));
		// Defaults are written only when the marker key "config" is absent, so existing values are
		// never overwritten.
		if (!getConfig().contains("config")) {
			getConfig().set("config", "deleting this line will make the config regenerate on the next reload");
			getConfig().set("secondsAfterReload", 30);
			getConfig().set("secondsEveryXTime", 21600);
			getConfig().set("wordsLength", 10);
			getConfig().set("gamePrefix", "&c[&7FastWriter&c] &a");
			getConfig().set("maxMoney", 100000);
			getConfig().set("rewardCommand", "eco give <player> <randomCash>");
			getConfig().set("gameStartedMessage", " &bHello everyone, the game started type the word <randomWord> as fast as you can to win a random amount of cash!");

			getConfig().set("firstOneToTypeMessage", " &b<player> was the first to type out <randomWord> Congradulations!");
			getConfig().set("rewardBroadcastMessage", "<player> was rewarded with <dollars> dollars");
		}
		saveConfig();
		// The prefix is read and color-translated once here, so later edits to gamePrefix take
		// effect only after the next enable.
		this.prefix = getConfig().getString("gamePrefix").replace("&", "§");

		Bukkit.getPluginManager().registerEvents(this, this);

		// Delay and period are configured in seconds; the scheduler counts in ticks (20 per second)
		new BukkitRunnable() {
			public void run() {
				askForAnswer();
			}
		}.runTaskTimerAsynchronously(this, getConfig().getInt("secondsAfterReload") * 20,
				getConfig().getInt("secondsEveryXTime") * 20);
	}

	/**
	 * This is called from the asynchronous timer thread and shares the instance lock with onChat.
	 */
	public synchronized void askForAnswer() {
		String word = "";
		// The loop re-reads wordsLength on every pass, so the default of 10 yields a 10-letter
		// word.
		for (int i = 0; i < getConfig().getInt("wordsLength"); i++) {
			Random random = new Random();
			// nextInt(24) returns 0 to 23, and each value maps to exactly one letter below.
			int randomNumber = random.nextInt(24);
			if (randomNumber == 0)
				word = word + "a";
			else if (randomNumber == 1)
				word = word + "b";
			else if (randomNumber == 2)
				word = word + "c";
			else if (randomNumber == 3)
				word = word + "d";
			else if (randomNumber == 4)
				word = word + "e";
			else if (randomNumber == 5)
				word = word + "f";
			else if (randomNumber == 6)
				word = word + "i";
			else if (randomNumber == 7)
				word = word + "j";
			else if (randomNumber == 8)
				word = word + "k";
			else if (randomNumber == 9)
				word = word + "l";
			else if (randomNumber == 10)
				word = word + "m";
			else if (randomNumber == 11)
				word = word + "n";
			else if (randomNumber == 12)
				word = word + "o";
			else if (randomNumber == 13)
				word = word + "p";
			else if (randomNumber == 14)
				word = word + "q";
			else if (randomNumber == 15)
				word = word + "r";
			else if (randomNumber == 16)
				word = word + "s";
			else if (randomNumber == 17)
				word = word + "t";
			else if (randomNumber == 18)
				word = word + "u";
			else if (randomNumber == 19)
				word = word + "v";
			else if (randomNumber == 20)
				word = word + "x";
			else if (randomNumber == 21)
				word = word + "y";
			else if (randomNumber == 22)
				word = word + "w";
			else if (randomNumber == 23) {
				word = word + "z";
			}
		}

		// Words that nobody typed stay in the set, so several can be pending at once until one is
		// matched.
		this.currentWords.add(word);
		Bukkit.broadcastMessage(
				this.prefix + getConfig().getString("gameStartedMessage").replace("&", "§").replace("<randomWord>",
						word));
	}

	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent e) {
		for (String word : this.currentWords)
			if (e.getMessage().contains(word)) {
				Bukkit.broadcastMessage(this.prefix + getConfig().getString("firstOneToTypeMessage")
						.replace("<player>", e.getPlayer().getName()).replace("<randomWord>", word).replace("&", "§"));
				// The set is cleared entirely, so every pending word is dropped, not only the one
				// that matched.
				this.currentWords.clear();
				Random random = new Random();
				// With the default of 100000, the reward ranges from 0 to 99999. maxMoney must be
				// positive, because nextInt rejects a bound of zero or less.
				int amountOfCash = random.nextInt(getConfig().getInt("maxMoney"));
				Bukkit.broadcastMessage(this.prefix
						+ getConfig().getString("rewardBroadcastMessage").replace("<player>", e.getPlayer().getName())
								.replace("<dollars>", String.valueOf(amountOfCash)));
				// The chat event is asynchronous, so runTask runs the console command on the main
				// server thread on a later tick.
				new BukkitRunnable() {
					public void run() {
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
								getConfig().getString("rewardCommand").replace("<player>", e.getPlayer().getName()).replace(
										"<randomCash>", String.valueOf(amountOfCash)));
					}
				}.runTask(this);
				// The set was cleared mid-iteration, and the fail-fast HashSet iterator would
				// throw ConcurrentModificationException on its next step.
				break;
			}
	}
}
