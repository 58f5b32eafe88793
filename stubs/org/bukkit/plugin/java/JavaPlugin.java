package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.*;

// Stands in for the Bukkit API
public abstract class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() {
	}

	/**
	 * Unlike Bukkit, no defaults from the plug-in's own config.yml are added; only the data
	 * folder's file is read.
	 */
	public FileConfiguration getConfig() {
		if (this.config == null) {
			this.config = new FileConfiguration();
			File file = new File(this.dataFolder, "config.yml");
			if (file.exists())
				try (Reader reader = Files.newBufferedReader(file.toPath())) {
					this.config.values.putAll(new Yaml().<Map<String, Object>>load(reader));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
		}
		return this.config;
	}

	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		this.dataFolder.mkdirs();
		try (Writer writer = Files.newBufferedWriter(new File(this.dataFolder, "config.yml").toPath())) {
			new Yaml(options).dump(getConfig().values, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
