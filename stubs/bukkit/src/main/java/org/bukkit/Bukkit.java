// Stand-in for the Bukkit API's static access to the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * Prints only; Bukkit sends it to every online player.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
