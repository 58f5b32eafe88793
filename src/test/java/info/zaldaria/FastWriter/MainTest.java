/*
 * Loads the FastWriter plug-in into a fresh temporary plugins folder before each test and captures
 * standard output, then ticks the server to the round at tick 600, sends chat and matches the
 * broadcasts and console commands.
 */
package info.zaldaria.FastWriter;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.regex.*;

import org.bukkit.ConsoleServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void load() throws Exception {
		// Autoflush puts each printed line into out at once, and UTF-8 keeps the § colour codes
		// intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		ConsoleServer.load(plugins.getRoot());
	}

	String printed() throws Exception {
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	String round() throws Exception {
		// load set ticks to 0, so these 599 ticks stop just before tick 600, when the round
		// starts.
		for (int i = 1; i < 600; i++)
			ConsoleServer.tick();
		assertEquals("test\ncontains: false\n", printed());
		ConsoleServer.tick();
		return printed();
	}

	@Test
	public void enableKeepsAnEditedConfig() throws Exception {
		Path config = plugins.getRoot().toPath().resolve("FastWriter/config.yml");
		String yml = new String(Files.readAllBytes(config));
		assertTrue(yml.contains("\nmaxMoney: 100000\n"));
		Files.write(config, yml.replace("Length: 10", "Length: 4").getBytes());
		// Enabling again must keep the edited value and not restore the defaults.
		load();
		assertTrue(new String(Files.readAllBytes(config)).contains("Length: 4\n"));
	}

	@Test
	public void roundStartsAtTick600() throws Exception {
		assertTrue(round().matches("§c\\[§7FastWriter§c\\] §a §bHello .* word [a-fi-z]{10} as .*\n"));
	}

	@Test
	public void chatWithTheWordWinsOnce() throws Exception {
		String word = round().split(" ")[10];
		ConsoleServer.chat("Alex", "hello");
		assertEquals("", printed());
		ConsoleServer.chat("Steve", "gg " + word);
		Matcher won = Pattern.compile(".*Steve .* " + word + " .*\n.*Steve .* (\\d+) dollars\n").matcher(printed());
		assertTrue(won.matches());
		assertTrue(Integer.parseInt(won.group(1)) < 100000);
		// The reward command appears only after one more tick, not during the chat call.
		ConsoleServer.tick();
		assertEquals("CONSOLE ran eco give Steve " + won.group(1) + "\n", printed());
		// A later correct answer prints nothing, so each round is won only once.
		ConsoleServer.chat("Steve", word);
		assertEquals("", printed());
	}
}
