// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class JavaPlugin {
	Listener listener;

	public JavaPlugin getServer() {
		return this;
	}
	public JavaPlugin getPluginManager() {
		return this;
	}
	/**
	 * Keeps only the newest listener, unlike Bukkit, which registers them all.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		plugin.listener = listener;
	}
	public Logger getLogger() {
		return Logger.getGlobal();
	}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * Not in Bukkit: loads plugin.yml's main class, then feeds standard-input lines as commands or
	 * chat.
	 */
	public static void main(String[] operators) throws Exception {
		Scanner in = new Scanner(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(in.findWithinHorizon("(?<=main: )\\S+", 0)).getConstructor().newInstance();
		plugin.onEnable();
		in = new Scanner(System.in);
		while (in.hasNext()) {
			String name = in.next(), text = in.nextLine().trim();
			Player player = new Player(name, List.of(operators).contains(name));
			if (text.startsWith("/")) {
				String[] words = text.substring(1).split(" +");
				plugin.onCommand(name.equals("console") ? new CommandSender() {} : player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			else for (var method : plugin.listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(plugin.listener, new AsyncPlayerChatEvent(player, text));
		}
		plugin.onDisable();
	}
}
