/*
 * Sets the static instance, writes config.yml if absent, then calls Hook_PermissionsEx.initialize
 * before the listener and team-command loaders.
 */
package net.selvoto.arvnar.minesystem.plugin;

import net.selvoto.arvnar.minesystem.util.Util_Loader_Commands;
import net.selvoto.arvnar.minesystem.util.Util_Loader_Listener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		Hook_PermissionsEx.initialize();
		Util_Loader_Listener.Load_Listener();
		Util_Loader_Commands.Team_Commands_Loader();
	}

	public static Main getInstance() {
		return instance;
	}

}
