// Stand-in for the PermissionsEx plug-in: users, groups, prefixes and suffixes from plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {

	private static final Map<String, PermissionUser> users = new HashMap<>();
	private static Map<String, Object> permissions = Map.of();

	@Override
	public void onEnable() {
		permissions = Map.of();
		File file = new File(getDataFolder(), "permissions.yml");
		// A missing file means no users or groups; PermissionsEx writes a default file.
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(reader);
				permissions = loaded == null ? Map.of() : loaded;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static PermissionUser getUser(Player player) {
		// Keyed by display name here; PermissionsEx keys users by player identity.
		return getUser(player.getDisplayName());
	}

	public static PermissionUser getUser(String name) {
		return users.computeIfAbsent(name, PermissionUser::new);
	}

	public static PermissionManager getPermissionManager() {
		return new PermissionManager();
	}

	public static Map<?, ?> section(String... keys) {
		Object section = permissions;
		for (String key : keys) {
			section = section instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return section instanceof Map<?, ?> map ? map : Map.of();
	}
}
