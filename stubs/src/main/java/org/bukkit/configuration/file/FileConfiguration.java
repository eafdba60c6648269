// Stand-in for the Bukkit API: config.yml, with defaults for what it lacks.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, String> defaults = new LinkedHashMap<>();
	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	/**
	 * Unlike Bukkit, where YamlConfiguration loads the file, this stub reads it once here.
	 */
	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				values = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefault(String path, String value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Map<String, Object> section = section(path, false);
		Object value = section == null ? null : section.get(key(path));
		return value != null ? value.toString() : defaults.get(path);
	}

	/**
	 * Unlike Bukkit's save(File), this takes no argument and writes to the file given to the
	 * constructor.
	 */
	public void save() {
		if (copyDefaults) {
			for (Map.Entry<String, String> entry : defaults.entrySet()) {
				section(entry.getKey(), true).putIfAbsent(key(entry.getKey()), entry.getValue());
			}
		}
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String key(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			if (create) {
				section.putIfAbsent(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		return section;
	}
}
