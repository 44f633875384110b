/*
 * Throttles chat so that a player without the bypass permission gets one message per 20-tick
 * window. A further message inside that window is cancelled and answered with the configured
 * warning. Settings are reread from config.yml on each chat event. The shared list of recently
 * active players is filled here and emptied by a delayed task on the server scheduler.
 */
package net.selvoto.arvnar.minesystem.chat;

import java.io.File;
import java.util.ArrayList;

import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat_AntiSpam implements Listener {
	
	/**
	 * Players who sent an allowed message within the last 20 ticks.
	 */
	ArrayList<Player> chat = new ArrayList<Player>();
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void Antispam(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		File file = new File(Main.getInstance().getDataFolder(), "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Boolean Antispam_Boolean = cfg.getBoolean("Chat.Antispam.Enable");
		String Antispam_Message = cfg.getString("Chat.Antispam.Message");
		String Antispam_Permission = cfg.getString("MineSystem.Permissions.Antispam");
		
		Antispam_Message = Antispam_Message.replace("<Player>", p.getDisplayName());
		
		if (Antispam_Boolean == true){
			Antispam_Message = ChatColor.translateAlternateColorCodes('&', Antispam_Message);
			
			if (p.hasPermission(Antispam_Permission)){
			}else{
			      if (!chat.contains(p)) {
		            e.setCancelled(false);
		            chat.add(p);
		            // Example: an allowed message at tick 100 adds the player, and the task
		            // removes them at tick 120. Messages sent before then are blocked and do not
		            // restart the window.
		            Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
		              public void run() {
		                chat.remove(p);
		              }
		            }, 20L);
		          } 
		          else {
		            e.setCancelled(true);
		            p.sendMessage(Antispam_Message);
		          } 
				
			}
		}
		
		
	}

}
