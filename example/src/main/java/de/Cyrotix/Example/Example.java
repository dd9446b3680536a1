/*
 * Drives a fixed run against whatever plug-ins are loaded. main builds the server, world and
 * player, then fires one event after another through send, which dispatches each event to the
 * listeners and prints the outcome; describe renders items for the printout. The static server,
 * steve and messagesShown are shared by all three methods, so main must set server and steve
 * before its first send. Each scene reads back what listeners changed, such as Steve's open
 * inventory, the spawner's state and the battery's meta, rather than any return value.
 */
package de.Cyrotix.Example;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server's part on the Bukkit stand-in: loads and enables the plug-in jars named on the
 * command line, with the working folder as the server's folder, then plays one short scene as a
 * player and prints what the player sees. A plug-in that is not loaded changes nothing.
 */
public class Example {

	/**
	 * Short names keep the nine-slot crafting grids below readable: one argument per slot, row by
	 * row.
	 */
	private static final Material F = Material.FLINT_AND_STEEL;
	private static final Material O = Material.OBSIDIAN;

	private static Server server;
	private static Player steve;
	/**
	 * How many of Steve's messages have been printed; send prints only those after it, so each
	 * message appears once, under the event that produced it.
	 */
	private static int messagesShown;

	public static void main(String[] args) throws Exception {
		server = new Server(new File("."));
		World world = server.createWorld("world");
		PluginManager pm = server.getPluginManager();
		for (String jar : args) {
			JavaPlugin plugin = pm.loadPlugin(new File(jar));
			pm.enablePlugin(plugin);
			System.out.println("Enabled " + plugin.getName() + " from " + jar);
		}
		steve = new Player(world.getBlockAt(0, 64, 0).getLocation());

		System.out.println("\n== Commands (Blocker)");
		send(new PlayerCommandPreprocessEvent(steve, "/spawn"), "Steve types /spawn");
		send(new PlayerCommandPreprocessEvent(steve, "/warp home"), "Steve types /warp home");

		System.out.println("\n== Spawner menu (Spawner)");
		Block spawner = world.getBlockAt(5, 64, 0);
		spawner.setType(Material.MOB_SPAWNER);
		// Op and sneaking are set only for the spawner click and cleared after it, so the later
		// scenes run as a plain player.
		steve.setOp(true);
		steve.setSneaking(true);
		send(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, spawner), "Steve, op and sneaking, right-clicks a PIG spawner");
		Inventory menu = steve.getOpenInventory();
		if (menu == null) {
			System.out.println("  no menu opens");
		} else {
			System.out.println("  menu \"" + menu.getTitle() + "\":");
			for (int slot = 0; slot < menu.getSize(); slot++) {
				System.out.println("    " + slot + ": " + describe(menu.getItem(slot)));
			}
			send(new InventoryClickEvent(steve, menu, 4, InventoryAction.PICKUP_ALL), "Steve clicks entry 4");
		}
		// getState returns the block's cached state until its type changes, so a type that a
		// listener set during the click shows here.
		System.out.println("  the spawner now spawns " + ((CreatureSpawner) spawner.getState()).getSpawnedType());
		steve.setOp(false);
		steve.setSneaking(false);

		System.out.println("\n== Battery tools (Energy)");
		// craft gives null when no shaped recipe matches the grid, as when no plug-in is loaded;
		// any null ends main at the check below.
		ItemStack pickaxe = server.craft(F, F, F, F, Material.STONE_PICKAXE, F, F, F, F);
		ItemStack battery = server.craft(O, O, O, O, F, O, O, O, O);
		ItemStack loader = server.craft(O, O, O, O, Material.FURNACE, O, O, O, O);
		if (pickaxe == null || battery == null || loader == null) {
			System.out.println("  the crafting table knows no battery recipes");
			return;
		}
		System.out.println("  crafted " + describe(pickaxe));
		System.out.println("  crafted " + describe(battery));
		steve.getInventory().setItemInHand(pickaxe);
		steve.getInventory().setItem(1, battery);
		Block stone = world.getBlockAt(1, 64, 0);
		stone.setType(Material.STONE);
		send(new BlockBreakEvent(stone, steve), "Steve breaks a stone with the pickaxe");
		System.out.println("  battery: " + describe(battery));
		Block furnace = world.getBlockAt(2, 64, 0);
		furnace.setType(Material.FURNACE);
		((Furnace) furnace.getState()).setCustomName(loader.getItemMeta().getDisplayName());
		System.out.println("  placed the crafted " + describe(loader));
		send(new FurnaceSmeltEvent(furnace, battery, new ItemStack(F)), "The loader smelts the battery");
		System.out.println("  battery: " + describe(battery));
	}

	/** Sends event through the server, then prints whether it was cancelled and what Steve was told. */
	private static void send(Event event, String what) {
		server.getPluginManager().callEvent(event);
		System.out.println(what + (event instanceof Cancellable ? ": cancelled=" + ((Cancellable) event).isCancelled() : ""));
		// Starts at the first unprinted message; with 2 printed and 3 held, only index 2 is shown.
		for (; messagesShown < steve.getMessages().size(); messagesShown++) {
			System.out.println("  Steve sees: " + steve.getMessages().get(messagesShown));
		}
	}

	private static String describe(ItemStack item) {
		if (item == null) {
			return "(empty)";
		}
		if (!item.hasItemMeta()) {
			return item.getType().toString();
		}
		return item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\" " + item.getItemMeta().getLore();
	}
}
