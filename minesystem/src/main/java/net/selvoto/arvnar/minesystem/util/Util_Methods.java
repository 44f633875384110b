/*
 * Shared helpers for command code: a permission check that lets the console through and tells a
 * denied sender why, plus two fixed German replies for an offline target and a sender that is not
 * a player.
 */
package net.selvoto.arvnar.minesystem.util;

import java.io.File;

import net.selvoto.arvnar.minesystem.plugin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Util_Methods {

        public static boolean hasPerms(final CommandSender sender, final String permission) {
                // config.yml is read from disk on every call, so edits to the file apply without a
                // reload.
                final File file = new File(Main.getInstance().getDataFolder(), "config.yml");
                final FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

                String NoPerm_Message = cfg.getString("Selvoto.NoPermission.Message");

                // Converts &-codes to color codes, for example "&cNo" becomes "§cNo".
                NoPerm_Message = ChatColor.translateAlternateColorCodes('&', NoPerm_Message);

                // The console always passes, a player passes only with the permission, and any
                // other sender is denied and gets the message.
                if (sender instanceof ConsoleCommandSender) {
                        return true;
                } else if (sender instanceof Player && ((Player) sender).hasPermission(permission)) {
                        return true;
                } else {
                        sender.sendMessage(NoPerm_Message);
                        return false;
                }
        }
        
        public static void Not_Online(final Player p, final String target){
        	p.sendMessage("§cDer Spieler §a" + target + "§c ist nicht online.");
        }
        
        public static void NoPlayerSender(final CommandSender sender){
        	sender.sendMessage(Util_Prefixes.ConsolePrefix + "Diesen Befehl können nur Spieler verwenden.");
        }
        
}
