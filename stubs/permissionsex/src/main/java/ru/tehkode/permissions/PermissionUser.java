// Stand-in for a PermissionsEx user: its own prefix and suffix, else its first group's.
package ru.tehkode.permissions;

import java.util.List;
import java.util.Map;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionUser {

	private final String name;

	public PermissionUser(String name) {
		this.name = name;
	}

	public String getPrefix() {
		return option("prefix");
	}

	public String getSuffix() {
		return option("suffix");
	}

	List<?> groups() {
		Object groups = PermissionsEx.section("users", name).get("group");
		return groups instanceof List<?> list ? list : List.of();
	}

	private String option(String key) {
		Map<?, ?> options = PermissionsEx.section("users", name);
		if (options.get(key) == null && !groups().isEmpty()) {
			// Only the first group is read; PermissionsEx also follows parent groups' prefixes.
			options = PermissionsEx.section("groups", groups().get(0).toString());
		}
		return options.get(key) == null ? "" : options.get(key).toString();
	}
}
