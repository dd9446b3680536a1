/*
 * Drives the plugin through a Server built on a temporary folder, with one spawner block at
 * 0,64,0. enableSpawner loads and enables the built plugin. The helpers create sneaking players
 * with given permissions, fire a right-click on the block and return the menu it opened, and fire
 * clicks, returning the event so its cancellation can be checked. Expected texts are read from the
 * plugin's own config through shown(), so the tests hold for any config wording.
 */
package de.Cyrotix.Spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The spawner menu as a server runs it, for both versions of the listeners: the older shows the
 * config texts as written, the newer with § for the & colour codes (system property
 * spawner.colours).
 */
class SpawnerTest {

	/**
	 * Boolean.getBoolean is false when the property is unset, so by default shown() returns texts
	 * unchanged.
	 */
	private static final boolean COLOURS = Boolean.getBoolean("spawner.colours");
	/**
	 * A literal text, not read from config, that is expected when a creaturetyp names no
	 * EntityType.
	 */
	private static final String ERROR = "Error wrong Entitytype";

	/**
	 * JUnit gives each test a new directory, so every server starts without a config.yml.
	 */
	@TempDir
	File folder;

	private Server server;
	private Spawner plugin;
	private Block spawnerBlock;

	@BeforeEach
	void startServer() {
		server = new Server(folder);
		spawnerBlock = server.createWorld("world").getBlockAt(0, 64, 0);
		// The block must be a MOB_SPAWNER so that its state is a CreatureSpawner the listeners can
		// change.
		spawnerBlock.setType(Material.MOB_SPAWNER);
	}

	private void enableSpawner() throws Exception {
		// The plugin.dir property must point to the built plugin; the cast gives access to the
		// public spawner map.
		plugin = (Spawner) server.getPluginManager().loadPlugin(new File(System.getProperty("plugin.dir")));
		// Enabling runs onEnable, so a test that writes its own config.yml must do so before this
		// call.
		server.getPluginManager().enablePlugin(plugin);
	}

	/** A config text as this version shows it. */
	private String shown(String path) {
		String text = plugin.getConfig().getString(path);
		// With colours on, each & becomes §, so "&a" compares as "§a".
		return COLOURS ? text.replace("&", "§") : text;
	}

	private Player sneakingPlayer(String... permissions) {
		Player player = new Player(spawnerBlock.getLocation());
		for (String permission : permissions) {
			player.addPermission(permission);
		}
		player.setSneaking(true);
		return player;
	}

	private Inventory rightClickSpawner(Player player) {
		// Yields null when the listener opened nothing for this player.
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, spawnerBlock));
		return player.getOpenInventory();
	}

	private InventoryClickEvent click(Player player, Inventory inventory, int slot) {
		// The listener cancels any click inside its menu, so the returned event shows whether the
		// click was blocked.
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, InventoryAction.PICKUP_ALL);
		server.getPluginManager().callEvent(event);
		return event;
	}

	private static List<String> lore(Inventory menu, int slot) {
		// Index 0 of the lore is the type label and index 1 is the status text.
		return menu.getItem(slot).getItemMeta().getLore();
	}

	@Test
	void theMenuShowsEachEntryAsAktivDeaktiviertOrNoperms() throws Exception {
		enableSpawner();
		Player player = sneakingPlayer("epicspawner.use", "epicspawner.slot1", "epicspawner.slot2");

		Inventory menu = rightClickSpawner(player);

		assertEquals(shown("Config.translation.inventoryname"), menu.getTitle());
		assertEquals(9, menu.getSize());
		ItemStack pig = menu.getItem(0);
		assertEquals(Material.MONSTER_EGG, pig.getType());
		assertEquals(shown("Config.inventory.slot1.item.name"), pig.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(shown("Config.translation.typtranslation") + shown("Config.inventory.slot1.slotinfo.typtranslation"),
				shown("Config.translation.aktiv")), lore(menu, 0));
		// With both slot permissions held, entry 0 is aktiv and enchanted while entry 1 is
		// deaktiviert without enchantments, so holding a permission alone does not make an entry
		// aktiv.
		assertFalse(pig.getItemMeta().getEnchants().isEmpty());
		assertEquals(shown("Config.translation.deaktiviert"), lore(menu, 1).get(1));
		assertTrue(menu.getItem(1).getItemMeta().getEnchants().isEmpty());
		for (int slot = 2; slot < 9; slot++) {
			assertEquals(shown("Config.translation.noperms"), lore(menu, slot).get(1));
		}
		// Compared by identity, so the server must hand back the same state object on every
		// getState() call.
		assertSame(spawnerBlock.getState(), plugin.spawner.get(player));
		File saved = new File(folder, "plugins/Spawner/config.yml");
		assertEquals(plugin.getConfig().getString("Config.translation.aktiv"), YamlConfiguration.loadConfiguration(saved).getString("Config.translation.aktiv"));
	}

	@Test
	void onlyASneakingPlayerWithUseOrAnOpGetsTheMenu() throws Exception {
		enableSpawner();
		Player walking = sneakingPlayer("epicspawner.use");
		walking.setSneaking(false);
		Player withoutUse = sneakingPlayer("epicspawner.slot1");
		Player op = sneakingPlayer();
		op.setOp(true);

		assertNull(rightClickSpawner(walking));
		assertNull(rightClickSpawner(withoutUse));
		Inventory menu = rightClickSpawner(op);
		// An op holding no permissions sees deaktiviert rather than noperms, so being op counts as
		// holding every slot permission.
		for (int slot = 1; slot < 9; slot++) {
			assertEquals(shown("Config.translation.deaktiviert"), lore(menu, slot).get(1));
		}
	}

	@Test
	void clickingAnEntrySetsItsTypeClosesTheMenuAndTellsThePlayer() throws Exception {
		enableSpawner();
		Player player = sneakingPlayer("epicspawner.use", "epicspawner.slot1", "epicspawner.slot2");
		Inventory menu = rightClickSpawner(player);

		// Slot 1 is the second entry, so slot2's creaturetyp is applied.
		assertTrue(click(player, menu, 1).isCancelled());

		EntityType slot2Type = EntityType.valueOf(plugin.getConfig().getString("Config.inventory.slot2.slotinfo.creaturetyp"));
		assertEquals(slot2Type, ((CreatureSpawner) spawnerBlock.getState()).getSpawnedType());
		assertNull(player.getOpenInventory());
		assertEquals(Collections.singletonList(shown("Config.translation.spawnerischanged")), player.getMessages());
		// Closing the menu fired the close handler, which removed the player's entry.
		assertFalse(plugin.spawner.containsKey(player));
		// Once the menu is closed, a click in the player's own inventory no longer matches the
		// menu title and stays uncancelled.
		assertFalse(click(player, player.getInventory(), 0).isCancelled());
	}

	@Test
	void closingTheMenuForgetsThePlayersSpawnerAndOtherInventoriesDoNot() throws Exception {
		enableSpawner();
		Player player = sneakingPlayer("epicspawner.use");
		rightClickSpawner(player);

		// This inventory's title differs from the menu name, so closing it leaves the map entry in
		// place.
		player.openInventory(server.createInventory(player, 27, "Kiste"));
		player.closeInventory();
		assertTrue(plugin.spawner.containsKey(player));

		rightClickSpawner(player);
		player.closeInventory();
		assertFalse(plugin.spawner.containsKey(player));
	}

	@Test
	void aCreaturetypThatNamesNoEntityTypeSendsTheError() throws Exception {
		File config = new File(folder, "plugins/Spawner/config.yml");
		config.getParentFile().mkdirs();
		// Only slot3's creaturetyp is written; copyDefaults fills in the other keys when the
		// plugin is enabled, while EINHORN stays as written.
		Files.write(config.toPath(), "Config:\n  inventory:\n    slot3:\n      slotinfo:\n        creaturetyp: EINHORN\n"
				.getBytes(StandardCharsets.UTF_8));
		enableSpawner();
		Player player = sneakingPlayer("epicspawner.use");

		Inventory menu = rightClickSpawner(player);
		// Opening the menu already sends one error, because the entry for slot3 is built from the
		// bad type.
		assertEquals(Collections.singletonList(ERROR), player.getMessages());

		click(player, menu, 2);
		// The click sends a second error even though this player lacks epicspawner.slot3.
		assertEquals(ERROR, player.getMessages().get(1));

		Player allowed = sneakingPlayer("epicspawner.use", "epicspawner.slot3");
		// With the slot3 permission the entry shows deaktiviert, and opening again sends exactly
		// one error to this new player.
		assertEquals(shown("Config.translation.deaktiviert"), lore(rightClickSpawner(allowed), 2).get(1));
		assertEquals(Collections.singletonList(ERROR), allowed.getMessages());
	}
}
