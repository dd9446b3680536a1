/*
 * Plugin entry point: when enabled it saves the default config to disk, then registers the
 * interact and inventory-click listeners. Each listener holds this plugin, so they share its
 * config and the per-player spawner map below.
 */
package de.Cyrotix.Spawner;

import de.Cyrotix.Listener.InteractListener;
import de.Cyrotix.Listener.InventoryClickListener;

import java.util.HashMap;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawner extends JavaPlugin {

	// The spawner whose menu each player opened; closing the menu removes the entry.
	public HashMap<Player, CreatureSpawner> spawner = new HashMap<Player, CreatureSpawner>();

	public void onEnable() {

		// Config.yml
		loadConfig();

		// Events
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new InteractListener(this), this);
		pm.registerEvents(new InventoryClickListener(this), this);

	}

	public void loadConfig() {
		// copyDefaults makes saveConfig write every default key missing from the file, so
		// config.yml lists all settings after the first start.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

}
