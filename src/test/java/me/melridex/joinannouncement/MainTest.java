/*
 * Drives Main with mocked Bukkit objects through enable, join, quit and two commands, verifying
 * each broadcast or reply. The steps depend on their order: the second onEnable must see the Chat
 * provider stubbed just before it, and the reload succeeds only after ja.reload is granted.
 */
package me.melridex.joinannouncement;

import static org.mockito.Mockito.*;

import net.milkbowl.vault.chat.Chat;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Test;

public class MainTest {
	@Test
	public void announcesAndReloads() {
		Server server = Bukkit.server = mock(Server.class, RETURNS_DEEP_STUBS);
		// Every service lookup returns null, so the first enable runs with no Chat prefix.
		when(server.getServicesManager().getRegistration(any())).thenReturn(null);
		Player player = mock(Player.class);
		when(player.getName()).thenReturn("Steve");
		when(player.getDisplayName()).thenReturn("Steve");
		// Grants every joinannouncement. node but not ja.reload, so the first command is refused.
		when(player.hasPermission(startsWith("joinannouncement."))).thenReturn(true);
		PlayerJoinEvent join = mock(PlayerJoinEvent.class);
		when(join.getPlayer()).thenReturn(player);
		PlayerQuitEvent quit = mock(PlayerQuitEvent.class);
		when(quit.getPlayer()).thenReturn(player);
		Command ja = () -> "ja";
		Main main = new Main();
		main.onEnable();
		verify(server.getPluginManager()).registerEvents(main, main);
		main.onJoin(join);
		verify(join).setJoinMessage(null);
		verify(server).broadcastMessage("\u00a7a+ Steve");
		when(server.getServicesManager().getRegistration(Chat.class)).thenReturn(() -> p -> "&6VIP ");
		main.onEnable();
		main.onQuit(quit);
		verify(server).broadcastMessage("\u00a7c- \u00a76VIP Steve");
		main.onCommand(player, ja, "ja", null);
		verify(player).sendMessage("\u00a7cNo permission.");
		when(player.hasPermission("ja.reload")).thenReturn(true);
		main.getConfig().set("messages.config-reloaded", "");
		main.onCommand(player, ja, "ja", null);
		verify(player).sendMessage("\u00a7aConfig reloaded.");
	}
}
