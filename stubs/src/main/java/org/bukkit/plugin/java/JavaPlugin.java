// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;

public class JavaPlugin {
	private Configuration config;

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public void reloadConfig() {
		config = ConfigurationProvider.getProvider(YamlConfiguration.class).load(getClass().getResourceAsStream("/config.yml"));
	}

	public void saveDefaultConfig() {
		reloadConfig();
	}

	/**
	 * Null before reloadConfig; Bukkit instead loads it on first call.
	 */
	public Configuration getConfig() {
		return config;
	}
}
