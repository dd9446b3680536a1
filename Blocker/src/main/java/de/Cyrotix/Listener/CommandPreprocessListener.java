/*
 * Cancels a player's command and sends the plugin's denial message when the player is neither op
 * nor holds the allcommands permission and the command's first word is not in the plugin's
 * whitelist.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Blocker.Blocker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocessListener implements Listener {

	Blocker plugin;

	public CommandPreprocessListener(Blocker plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onpreprocess(PlayerCommandPreprocessEvent e) {

		String[] command = (e.getMessage().toLowerCase()).split(" ");

		Player p = e.getPlayer();

		// Ops and players who hold the permission skip the check.
		if (!p.isOp() && !p.hasPermission("commandblocker.access.allcommands")) {
			// Example: "/Spawn here" becomes "spawn", and "//wand" becomes "wand".
			if (!plugin.avaiablecommands.contains(command[0].toLowerCase().replace("/", "").replace("//", ""))) {
				p.sendMessage(plugin.errortext);
				e.setCancelled(true);
			}
		}
	}
}
