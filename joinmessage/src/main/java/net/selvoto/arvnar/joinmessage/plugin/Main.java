/*
 * Keeps the enabled plugin in a static field for getInstance, set before the default config.yml is
 * written and Load_Listener runs.
 */
package net.selvoto.arvnar.joinmessage.plugin;

import net.selvoto.arvnar.joinmessage.util.Util_Loader_Listener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	private static Main instance;

	@Override
	public void onEnable()
	{
		instance = this;
		saveDefaultConfig();
		Util_Loader_Listener.Load_Listener();
	}

	public static Main getInstance()
	{
		return instance;
	}
}
