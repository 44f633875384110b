/*
 * Sends a configurable list of welcome lines to each joining player after putting them in survival
 * mode. The lines come from a static configuration that loadMotdConfig fills, so that method must
 * run before the first join event. Until then the handler has no configuration to read.
 */
package net.selvoto.arvnar.minesystem.chat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.selvoto.arvnar.minesystem.util.Util_Prefixes;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Chat_Motd implements Listener {
	
public static File file;
public static YamlConfiguration cfg;

  @EventHandler(priority=EventPriority.HIGH)
  public void Motdmessage(PlayerJoinEvent e) {
	  Player p = e.getPlayer();
	  
	  p.setGameMode(GameMode.SURVIVAL);
	  
	  for (String s : cfg.getStringList("Nachricht")) {
		  p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
	  }
  }
  
  	public static void loadMotdConfig(){
	  	// This path is resolved against the server's working directory rather than the plugin's
	  	// data folder.
	  	file = new File("plugins/MineSystem/Motd.yml");
	  	cfg = YamlConfiguration.loadConfiguration(file);
		// With copyDefaults on, the default list added below is written into the file on save when
		// the key is missing, and an existing list is kept.
		cfg.options().copyDefaults(true);
		cfg.options().header(
			"######################################################## #\n"+
	        "+------------------------------------------------------+ #\n"+
	        "|                     MineSystem                       | #\n"+
	        "|                                                      | #\n"+
	        "|                    Informationen                     | #\n"+
	        "+------------------------------------------------------+ #\n"+
	        "######################################################## #\n");
	  	
		ArrayList<String> l = new ArrayList<String>();
		l.add("&8==================================");
		l.add(" ");
		l.add("                  &6Servername");
		l.add(" ");
		l.add("  &7» &7Willkommen auf dem Server.");
		l.add(" ");
		l.add("  &7» &7Du kannst diese Nachrichten in");
		l.add("  &7» &7der Motd.yml konfigurieren.");
		l.add(" ");
		l.add("&8==================================");
		l.add("");
		
	    cfg.addDefault("Nachricht", l);
		
	    try {
	    	cfg.save(file);
	    	} catch (IOException ef) {
	    		// A failed save is only logged, and the defaults still apply in memory for this
	    		// run.
	    		System.err.println(Util_Prefixes.ConsolePrefix + "[Fehler] Die Motd.yml konnte nicht gespeichert werden.");
	}
  }

}
