/*
 * Reads a command whitelist, a denial message and a tab-block flag from the plugin config on
 * enable, and keeps them in public fields that the registered command listener reads on every
 * command. When the flag is set, it writes commands.tab-complete as 2 into spigot.yml.
 */
package de.Cyrotix.Blocker;

import de.Cyrotix.Listener.CommandPreprocessListener;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Blocker extends JavaPlugin {

	private static Blocker plugin;

	public static Blocker getPlugin() {
		return plugin;
	}

	public String errortext;
	public Boolean tabcomplete = true;

	public ArrayList<String> avaiablecommands = new ArrayList<String>();

	public void onDisable() {

	}

	public void onEnable() {

		// Config.yml
		plugin = this;
		// Runs before the reads below so that default values are copied into the config and saved
		// first.
		loadConfig();
		// Turns ampersand colour codes from the config into the section-sign form shown in chat.
		this.errortext = this.getConfig().getString("Config.commandblocker.message").replace("&", "§");
		this.avaiablecommands = (ArrayList<String>) this.getConfig().get("Config.commandblocker.enablecommands");
		this.tabcomplete = this.getConfig().getBoolean("Config.tabblocker");

		// Events
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new CommandPreprocessListener(this), this);

		// TabCompleter update
		if (tabcomplete) {
			// Only runs when Config.tabblocker is true.
			Bukkit.spigot().getConfig().set("commands.tab-complete", 2);
			try {
				Bukkit.spigot().getConfig().save("spigot.yml");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	public void loadConfig() {
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

}
