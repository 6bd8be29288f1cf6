// Vault stand-in.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

/**
 * An interface here, so a lambda can act as one; in Vault, Chat is an abstract class.
 */
public interface Chat {
	String getPlayerPrefix(Player player);
}
