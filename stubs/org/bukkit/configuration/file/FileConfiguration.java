package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

// Stands in for the Bukkit API: the top-level keys of a YAML file
public class FileConfiguration {
	public LinkedHashMap<String, Object> values = new LinkedHashMap<>();

	public boolean contains(String path) {
		return this.values.containsKey(path);
	}

	public void set(String path, Object value) {
		this.values.put(path, value);
	}

	public String getString(String path) {
		Object value = this.values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = this.values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
