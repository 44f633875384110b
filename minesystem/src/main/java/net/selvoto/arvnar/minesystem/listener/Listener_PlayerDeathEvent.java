/*
 * Broadcasts a configurable death message, reading its settings from config.yml on each death.
 * When a player did the killing, it uses the PvP text with both names, and otherwise the plain
 * text. The event's own death message is left untouched.
 */
package net.selvoto.arvnar.minesystem.listener;

import java.io.File;

import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Listener_PlayerDeathEvent implements Listener {
	
	@EventHandler(priority=EventPriority.HIGH)
	public void Deathmessages(PlayerDeathEvent e){
			    
				File file = new File(Main.getInstance().getDataFolder(), "config.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				Boolean Death_Boolean = cfg.getBoolean("Chat.Deathmessage.Enable");
				String Death_Messagepvp = cfg.getString("Chat.Deathmessage.PvP");
				String Death_Message = cfg.getString("Chat.Deathmessage.Death");

				
			 	Player killer = e.getEntity().getKiller();
			 	Player p = e.getEntity();
			 	if (Death_Boolean == true){
			 			 		
			 	// Colour codes are translated before the names are inserted, so an & inside a
			 	// display name stays literal.
			 	Death_Messagepvp = ChatColor.translateAlternateColorCodes('&', Death_Messagepvp);
			 	Death_Message = ChatColor.translateAlternateColorCodes('&', Death_Message);
			 	
			 	// getKiller returns null when no player killed the victim, and null fails
			 	// instanceof. For example, a fall death therefore takes the plain message.
			 	if (killer instanceof Player) {
						    		                	

			 		Death_Messagepvp = Death_Messagepvp.replace("<Player>", p.getDisplayName());
			 		Death_Messagepvp = Death_Messagepvp.replace("<Killer>", killer.getDisplayName());
			 		Bukkit.broadcastMessage(Death_Messagepvp);
			 	}else{

				 	Death_Message = Death_Message.replace("<Player>", p.getDisplayName());
				 	Bukkit.broadcastMessage(Death_Message);

					}
		         }
	      }

}
