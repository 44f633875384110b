/*
 * Replaces the join announcement with the configured message, read from config.yml on each join.
 * When the feature is disabled, no join message is shown at all.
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
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener_PlayerJoinEvent implements Listener {
		
	@EventHandler(priority=EventPriority.HIGHEST)
	public void Join_Message(PlayerJoinEvent e){
		
			File file = new File(Main.getInstance().getDataFolder(), "config.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			Boolean Join_Boolean = cfg.getBoolean("Chat.Joinmessage.Enable");
			String Join_Message = cfg.getString("Chat.Joinmessage.Message");

			Player p = e.getPlayer();
			
			// Cleared first so that a disabled setting suppresses the default announcement.
			e.setJoinMessage(null);
		  if (Join_Boolean == true){
			  
			Join_Message = Join_Message.replace("<Player>", p.getDisplayName());
		    // Translating after the substitution also turns & codes inside the display name into
		    // colours.
		    Join_Message = ChatColor.translateAlternateColorCodes('&', Join_Message);
		    e.setJoinMessage(Join_Message);
		  }
	 }
}
