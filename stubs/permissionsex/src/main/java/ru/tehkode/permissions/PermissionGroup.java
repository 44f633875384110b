// Stand-in for a PermissionsEx group: the users that list it in permissions.yml.
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionGroup {

	private final String name;

	public PermissionGroup(String name) {
		this.name = name;
	}

	/**
	 * The flag is ignored; PermissionsEx with true adds subgroups' users.
	 */
	public List<PermissionUser> getActiveUsers(boolean inheritance) {
		List<PermissionUser> users = new ArrayList<>();
		for (Object user : PermissionsEx.section("users").keySet()) {
			if (PermissionsEx.getUser(user.toString()).groups().contains(name)) {
				users.add(PermissionsEx.getUser(user.toString()));
			}
		}
		return users;
	}
}
