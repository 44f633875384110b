// Stand-in for the Minecraft server: loads the plug-ins from their plugin.yml and takes player actions from its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Set<String> ops = new HashSet<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Set<JavaPlugin> started = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(ClassLoader loader, List<URL> descriptions) throws Exception {
		// Each new Server replaces the static one here, while Bukkit.setServer refuses a second
		// server and throws.
		Bukkit.server = this;
		for (URL url : descriptions) {
			try (InputStream in = url.openStream()) {
				Map<String, Object> description = new Yaml().load(in);
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
				plugin.description = description;
				plugin.source = url;
				plugin.server = this;
				pluginManager.plugins.put((String) description.get("name"), plugin);
			}
		}
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			enable(plugin);
		}
	}

	private void enable(JavaPlugin plugin) {
		if (plugin == null || !started.add(plugin)) {
			return;
		}
		// Only softdepend is read before enabling; Bukkit also orders plugins by depend and
		// loadbefore.
		for (Object name : (List<?>) plugin.description.getOrDefault("softdepend", List.of())) {
			enable(pluginManager.plugins.get(name));
		}
		pluginManager.enabled.add(plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void console(String line) throws Exception {
		String[] words = (line.trim() + "  ").split(" ", 3);
		String name = words[1];
		String text = words[2].trim();
		Player player = players.get(name);
		if (player == null && Set.of("chat", "death", "sign", "quit").contains(words[0])) {
			System.out.println(name + " is not online.");
			return;
		}
		switch (words[0]) {
		case "" -> {
		}
		case "op" -> ops.add(name);
		case "tick" -> scheduler.tick(Long.parseLong(name));
		case "join" -> {
			player = new Player(this, name);
			players.put(name, player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
			pluginManager.callEvent(event);
			if (event.getJoinMessage() != null) {
				Bukkit.broadcastMessage(event.getJoinMessage());
			}
		}
		case "chat" -> {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				Bukkit.broadcastMessage(String.format(event.getFormat(), name, event.getMessage()));
			}
		}
		case "death" -> {
			player.killer = players.get(text);
			// Nothing is broadcast after a death here; a Bukkit server broadcasts the event's
			// death message unless a listener clears it.
			pluginManager.callEvent(new PlayerDeathEvent(player));
		}
		case "sign" -> {
			String[] lines = Arrays.copyOf((text + "|||").split("\\|", -1), 4);
			pluginManager.callEvent(new SignChangeEvent(player, lines));
			System.out.println("Sign of " + name + ": " + String.join("|", lines));
		}
		case "quit" -> {
			PlayerQuitEvent event = new PlayerQuitEvent(player, name + " left the game");
			pluginManager.callEvent(event);
			players.remove(name);
			if (event.getQuitMessage() != null) {
				Bukkit.broadcastMessage(event.getQuitMessage());
			}
		}
		default -> System.out.println("Unknown action: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		// Each print is a line of its own, as in a server's log.
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8) {
			@Override
			public void print(String text) {
				super.print(text + System.lineSeparator());
			}

			@Override
			public void println(String text) {
				print(text);
			}
		});
		List<URL> jars = new ArrayList<>();
		File[] files = new File("plugins").listFiles((folder, file) -> file.endsWith(".jar"));
		for (File file : files == null ? new File[0] : files) {
			jars.add(file.toURI().toURL());
		}
		URLClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader());
		Server server = new Server(loader, Collections.list(loader.getResources("plugin.yml")));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.console(line);
		}
	}
}
