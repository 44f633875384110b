/*
 * On every sign edit, rereads config.yml from the plugin's data folder and, if the player has the
 * permission named at MineSystem.Permissions.ChatColor, turns &-codes on the four lines into
 * §-codes, so &cRot becomes §cRot.
 */
package net.selvoto.arvnar.minesystem.listener;

import java.io.File;

import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class Listener_SignChangeEvent implements Listener {

	/**
	 * HIGH runs after the lower-priority handlers, so codes they write are translated too.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void SignColor(SignChangeEvent e){

		File file = new File(Main.getInstance().getDataFolder(), "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		String Chatcolor_Permission = cfg.getString("MineSystem.Permissions.ChatColor");

		Player p = e.getPlayer();

		if (p.hasPermission(Chatcolor_Permission)) {
			for (int i = 0; i < 4; i++) {
				e.setLine(i, ChatColor.translateAlternateColorCodes('&', e.getLine(i)));
			}
		}
	}

}
