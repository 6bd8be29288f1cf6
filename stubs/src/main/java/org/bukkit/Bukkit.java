// Bukkit stand-in.
package org.bukkit;

public class Bukkit {
	/**
	 * A public field here; Bukkit keeps it private behind setServer, which refuses a second
	 * assignment.
	 */
	public static Server server;

	public static Server getServer() {
		return server;
	}
}
