// Stand-in for the Bukkit API: the server, its plug-ins, recipes, worlds and scheduler. A new
// Server becomes Bukkit.getServer(); the host reads back its recipes and crafts with them.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Spigot spigot;

	/** Starts a server in folder: plug-in data under plugins/, settings in spigot.yml. */
	public Server(File folder) {
		pluginManager = new PluginManager(new File(folder, "plugins"));
		spigot = new Spigot(YamlConfiguration.loadConfiguration(new File(folder, "spigot.yml")));
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public List<Recipe> getRecipes() {
		return recipes;
	}

	/**
	 * The crafting table: grid holds the nine slots row by row (null for an empty one). Gives a
	 * copy of the first shaped recipe's result that the grid matches, or null.
	 */
	public ItemStack craft(Material... grid) {
		for (Recipe recipe : recipes) {
			if (!(recipe instanceof ShapedRecipe)) {
				continue;
			}
			String[] shape = ((ShapedRecipe) recipe).getShape();
			Map<Character, Material> ingredients = ((ShapedRecipe) recipe).getIngredientMap();
			boolean matches = true;
			for (int i = 0; i < 9; i++) {
				int row = i / 3, column = i % 3;
				boolean inShape = row < shape.length && column < shape[row].length();
				matches &= (inShape ? ingredients.get(shape[row].charAt(column)) : null) == grid[i];
			}
			if (matches) {
				return recipe.getResult();
			}
		}
		return null;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, InventoryType.CHEST, size, title);
	}

	public World createWorld(String name) {
		World world = new World(name);
		worlds.put(name, world);
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Spigot spigot() {
		return spigot;
	}

	/** Spigot's extras: the server's spigot.yml. */
	public static class Spigot {

		private final YamlConfiguration config;

		Spigot(YamlConfiguration config) {
			this.config = config;
		}

		public YamlConfiguration getConfig() {
			return config;
		}
	}
}
