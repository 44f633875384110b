/*
 * Registers the plugin's chat, join, quit, death, sign, anti-spam, formatting and MOTD listeners
 * with the Bukkit plugin manager, then loads the MOTD settings and reports on the console. Each
 * registration is tied to Main.getInstance(), so the plugin instance must already be set when
 * Load_Listener runs.
 */
package net.selvoto.arvnar.minesystem.util;

import net.selvoto.arvnar.minesystem.chat.Chat_AntiSpam;
import net.selvoto.arvnar.minesystem.chat.Chat_Formatting;
import net.selvoto.arvnar.minesystem.chat.Chat_Motd;
import net.selvoto.arvnar.minesystem.listener.Listener_AsyncPlayerChatEvent;
import net.selvoto.arvnar.minesystem.listener.Listener_PlayerDeathEvent;
import net.selvoto.arvnar.minesystem.listener.Listener_PlayerJoinEvent;
import net.selvoto.arvnar.minesystem.listener.Listener_PlayerQuitEvent;
import net.selvoto.arvnar.minesystem.listener.Listener_SignChangeEvent;
import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.Bukkit;

public class Util_Loader_Listener {

	public static void Load_Listener() {
		// Each call creates a fresh listener object; calling Load_Listener twice would register
		// every handler a second time.
		Bukkit.getPluginManager().registerEvents(new Listener_AsyncPlayerChatEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Listener_PlayerDeathEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Listener_PlayerJoinEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Listener_PlayerQuitEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Listener_SignChangeEvent(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Chat_AntiSpam(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Chat_Formatting(), Main.getInstance());
		Bukkit.getPluginManager().registerEvents(new Chat_Motd(), Main.getInstance());
		// Loads the settings that the Chat_Motd listener reads, after all registrations are done.
		Chat_Motd.loadMotdConfig();
		// print adds no line break, so the next console output starts on the same line.
		System.out.print(Util_Prefixes.ConsolePrefix + "Die Listener wurden erfolgreich geladen!");
	}
	
}
