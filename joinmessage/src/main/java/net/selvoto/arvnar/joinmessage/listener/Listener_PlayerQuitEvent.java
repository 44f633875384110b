/*
 * Builds the quit broadcast from the Leavemessage keys in config.yml, rereading the file on each
 * quit, and sets survival mode only when the custom message is enabled.
 */
package net.selvoto.arvnar.joinmessage.listener;

import java.io.File;

import net.selvoto.arvnar.joinmessage.plugin.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listener_PlayerQuitEvent implements Listener
{
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Leave_message(PlayerQuitEvent e)
	{
		// The file is read fresh on each quit, so config changes take effect at once.
		File file = new File(Main.getInstance().getDataFolder(), "config.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Boolean Leave_Boolean = cfg.getBoolean("Chat.Leavemessage.Enable");
		String Leave_Message = cfg.getString("Chat.Leavemessage.Message");
		Player p = e.getPlayer();
		// The message is cleared first, and each branch below sets its replacement.
		e.setQuitMessage(null);

		if (Leave_Boolean == true)
		{
			Leave_Message = Leave_Message.replace("<Player>", p.getDisplayName());
			Leave_Message = ChatColor.translateAlternateColorCodes('&', Leave_Message);
			e.setQuitMessage(Leave_Message);
			// Unlike the join handler, the game mode is changed only in this enabled branch.
			p.setGameMode(GameMode.SURVIVAL);
		}

		else
		{
			// §e is the yellow colour code, placed before the name and before the text.
			e.setQuitMessage("\u00a7e" + p.getDisplayName() + " \u00a7ehat das Spiel verlassen.");
		}
	}
}
