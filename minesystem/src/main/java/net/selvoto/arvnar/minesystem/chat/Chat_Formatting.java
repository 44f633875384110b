/*
 * Builds each chat line from the player's PermissionsEx prefix, display name and suffix. It runs
 * at HIGH priority and skips events that are already cancelled, such as those stopped by the
 * anti-spam check at NORMAL. Colour codes in the message text are translated only for holders of
 * the configured permission.
 */
package net.selvoto.arvnar.minesystem.chat;

import java.io.File;

import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Chat_Formatting implements Listener {
		
	/**
	 * Read once when the listener is created, unlike the other handlers, so a later edit to the
	 * permission node needs a new instance.
	 */
	File file = new File(Main.getInstance().getDataFolder(), "config.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);	
	
	@EventHandler(priority=EventPriority.HIGH)
	public void ChatPrefix(AsyncPlayerChatEvent e) {
		String Chatcolor_Permission = cfg.getString("MineSystem.Permissions.ChatColor");
		
		if (!e.isCancelled()) { //Nicht Gecancelled
			Player p = e.getPlayer();
			String m = e.getMessage();
		
			if (p.hasPermission(Chatcolor_Permission)) { //Chatcolor permission
					m = ChatColor.translateAlternateColorCodes('&', m);
			}
				  
				  e.setFormat("" + PermissionsEx.getUser(p).getPrefix().replace("&", "§") + p.getDisplayName() + " §7» " + PermissionsEx.getUser(p).getSuffix().replace("&", "§") + m);
		}
				 
	}
	
    public static boolean isInGroup(Player p, String group) {
    	// True when the named group's active users, as PermissionsEx returns them for the argument
    	// false, include this player's PermissionsEx user.
    	if (PermissionsEx.getPermissionManager().getGroup(group).getActiveUsers(false).contains(PermissionsEx.getUser(p))) return true;
    	return false;
    }
}
