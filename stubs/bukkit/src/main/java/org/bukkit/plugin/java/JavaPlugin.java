// Stand-in for Bukkit's JavaPlugin: a plug-in's server, data folder and default config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;

public abstract class JavaPlugin {

	public Map<String, Object> description;
	public URL source;
	public Server server;

	public void onEnable() {
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public Server getServer() {
		return server;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(source, "config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			// A missing config.yml throws UncheckedIOException here; Bukkit throws
			// IllegalArgumentException.
			throw new UncheckedIOException(e);
		}
	}
}
