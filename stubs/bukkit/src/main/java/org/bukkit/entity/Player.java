// Stand-in for a Bukkit player on the stand-in server: prints what it receives and its game-mode changes.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Server server;
	private final String name;
	public Player killer;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setGameMode(GameMode mode) {
		System.out.println(name + " is now in game mode " + mode);
	}

	public boolean hasPermission(String permission) {
		// The node is ignored, unlike Bukkit: operators pass every check.
		return server.ops.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public Player getKiller() {
		return killer;
	}
}
