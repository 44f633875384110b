/*
 * Registers the quit and join listeners with the server's plugin manager under the plugin instance
 * from Main, then logs success to the console.
 */
package net.selvoto.arvnar.joinmessage.util;

import net.selvoto.arvnar.joinmessage.listener.Listener_PlayerJoinEvent;
import net.selvoto.arvnar.joinmessage.listener.Listener_PlayerQuitEvent;
import net.selvoto.arvnar.joinmessage.plugin.Main;

import org.bukkit.Bukkit;

public class Util_Loader_Listener
{
	/**
	 * Main.getInstance() must already return the plugin here, because registerEvents binds both
	 * listeners to it.
	 */
	public static void Load_Listener()
	{
		Bukkit.getPluginManager().registerEvents(new Listener_PlayerQuitEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Listener_PlayerJoinEvent(), Main.getInstance());
		System.out.println(Util_Prefixes.ConsolePrefix + "Die Listener wurden erfolgreich registriert.");
	}
}
