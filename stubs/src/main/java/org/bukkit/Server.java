// Bukkit stand-in: the server is its own plugin and services manager.
package org.bukkit;

import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public interface Server {
	Server getPluginManager();
	Server getServicesManager();
	void registerEvents(Listener listener, JavaPlugin plugin);
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
	void broadcastMessage(String message);
}
