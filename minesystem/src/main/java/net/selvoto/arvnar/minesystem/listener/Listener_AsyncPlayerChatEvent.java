/*
 * Replaces every percent sign in each chat message with the word "Prozent" before handlers at
 * higher priority see the text.
 */
package net.selvoto.arvnar.minesystem.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Listener_AsyncPlayerChatEvent implements Listener{
	
  @EventHandler(priority = EventPriority.HIGH)
  public void ChatPercent(AsyncPlayerChatEvent e)
  {
    e.setMessage(e.getMessage().replace("%", "Prozent"));
  }

}
