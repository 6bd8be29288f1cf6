/*
 * Broadcasts configurable join and leave messages, and lets permitted senders reload the
 * configuration. onEnable looks up Vault permission and chat providers, registers this class as
 * its own listener, and writes the default config if none exists. The join and quit handlers read
 * their flags from the config on every event, so a reload takes effect at once. They fill the
 * %prefix%, %name% and %displayname% placeholders, then translate & colour codes through colorize.
 */
package me.melridex.joinannouncement;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	public static Permission perms = null;
	/**
	 * Stays null when no chat provider is registered; the handlers then substitute an empty string
	 * for %prefix%.
	 */
	public static Chat chat = null;
	
	public void onEnable() {
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
	        perms = rsp == null ? null : rsp.getProvider();
	        
	        RegisteredServiceProvider<Chat> rspc = getServer().getServicesManager().getRegistration(Chat.class);
	        chat = rspc == null ? null : rspc.getProvider();

		// Registering here is what makes the @EventHandler methods receive join and quit events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		getLogger().info("JoinAnnouncement enabled! Coded by Mapleworth");
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Hiding the default message runs before the join-enabled check, so it applies even when
		// announcements are turned off.
		if (getBool("hide-minecraft-messages")) {
			e.setJoinMessage(null);
		}
		if (!getBool("join-enabled")) {
			return;
		}
		if (e.getPlayer().hasPermission("joinannouncement.announce.join")) {
			Bukkit.getServer().broadcastMessage(colorize(
			getConfig().getString("join")
			.replace("%prefix%", chat == null ? "" : chat.getPlayerPrefix(e.getPlayer()))
			.replace("%name%", e.getPlayer().getName())
			.replace("%displayname%", e.getPlayer().getDisplayName())));
			
			// Autofly is reached only for players who pass both the join-enabled check and the
			// join permission check.
			if (getConfig().getBoolean("autofly")) {
				e.getPlayer().setAllowFlight(true);
				e.getPlayer().setFlying(true);
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (getBool("hide-minecraft-messages")) {
			e.setQuitMessage(null);
		}
		if (!getBool("leave-enabled")) {
			return;
		}
		if (e.getPlayer().hasPermission("joinannouncement.announce.leave")) {
			Bukkit.getServer().broadcastMessage(colorize(
			getConfig().getString("leave")
			.replace("%prefix%", chat == null ? "" : chat.getPlayerPrefix(e.getPlayer()))
			.replace("%name%", e.getPlayer().getName())
			.replace("%displayname%", e.getPlayer().getDisplayName())));
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("ja.reload")) {
			sender.sendMessage(colorize(getConfig().getString("messages.no-perm")));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("ja")) {
			reloadConfig();
			sender.sendMessage(colorize(getConfig().getString("messages.config-reloaded")));
		}
		return true;
	}
	
	public String colorize(String msg) {
		// '&' is the alternate code character, so "&aHi" becomes "Hi" in green.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public boolean getBool(String configString) {
		return getConfig().getBoolean(configString);
	}
}
