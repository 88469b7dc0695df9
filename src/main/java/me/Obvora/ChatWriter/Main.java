/*
 * Stores chat lines from players and lets permitted players list them with the messages command;
 * identical lines are kept once. Enabling registers the plugin as its own chat listener, chat adds
 * to the shared set, the command reads it, and disabling empties it.
 */
package me.Obvora.ChatWriter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	// Chat lines collected since the plugin was enabled, formatted as "([name] message)"
	Set mess = Collections.synchronizedSet(new HashSet());
	
	public void onEnable() {
		// Without this registration onChat is never called and the set stays empty.
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info("Plugin has been enabled");
	}
	public void onDisable() {
		mess.clear();
		this.getLogger().info("Plugin has been disabled");
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		String message = e.getMessage();
		// Chat events can arrive off the main thread, hence the synchronized set.
		mess.add("([" + e.getPlayer().getName() + "]" + " " + message + ")");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("messages")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("chatwriter.messages")) {
					// The set's own string form is sent, so lines appear in hash order, not send
					// order.
					player.sendMessage("Messages: " + mess);
				}
				else {
					player.sendMessage("You can't use this command");
				}
			}
			else {
				sender.sendMessage("You can't use this command");
			}
		}
		// Returning true even on denial keeps Bukkit from showing the usage text.
		return true;
	}

}
