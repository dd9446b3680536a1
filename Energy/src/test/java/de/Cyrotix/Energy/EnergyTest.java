/*
 * Tests an energy plug-in as a server runs it: batteries pay for breaks made with battery tools,
 * loader furnaces charge batteries, and inventory rules limit a player to one battery.
 * enableEnergy builds a server in a temporary folder, loads and enables the plug-in, and places a
 * player at 0,64,0 before each test. Tools, batteries and loaders come from crafting with the
 * recipes the plug-in registered, so item names and lore are the plug-in's own. The helpers reuse
 * fixed blocks, stone at 1,64,0 and a furnace at 2,64,0, so each call overwrites the previous
 * block there.
 */
package de.Cyrotix.Energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Energy as a server runs it: loaded and enabled by the plug-in manager and sent events. Tools,
 * batteries and loaders are crafted from the recipes that the plug-in registered.
 */
class EnergyTest {

	private static final String LOADER_I = "§c§lBatteryloader §a§lI";

	@TempDir
	File folder;

	private Server server;
	private Energy energy;
	private World world;
	private Player player;

	@BeforeEach
	void enableEnergy() throws Exception {
		server = new Server(folder);
		// The cast gives direct access to the plug-in's furnacespeed map, read in the first test.
		energy = (Energy) server.getPluginManager().loadPlugin(new File(System.getProperty("plugin.dir")));
		server.getPluginManager().enablePlugin(energy);
		world = server.createWorld("world");
		player = new Player(world.getBlockAt(0, 64, 0).getLocation());
	}

	/** Eight of ring around centre on the server's crafting table. */
	private ItemStack craft(Material ring, Material centre) {
		// The nine arguments fill the 3x3 grid row by row, so index 4 is the centre. A disabled
		// tool's recipe is gone, and the result is then null.
		return server.craft(ring, ring, ring, ring, centre, ring, ring, ring, ring);
	}

	private ItemStack battery() {
		return craft(Material.OBSIDIAN, Material.FLINT_AND_STEEL);
	}

	private ItemStack tool(Material base) {
		return craft(Material.FLINT_AND_STEEL, base);
	}

	private static String energyLine(int use, int max) {
		// A battery's energy lore line is built from colour codes around the current and maximum
		// values, for example energyLine(242, 250).
		return "§7§lEnergy: §e§l" + use + "§7§l/§2§l" + max;
	}

	private static String energyLine(ItemStack battery) {
		// A battery keeps its energy text in the second lore line, index 1.
		return battery.getItemMeta().getLore().get(1);
	}

	private <E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private BlockBreakEvent breakStone() {
		Block stone = world.getBlockAt(1, 64, 0);
		stone.setType(Material.STONE);
		return call(new BlockBreakEvent(stone, player));
	}

	private Block furnace(String name) {
		Block block = world.getBlockAt(2, 64, 0);
		block.setType(Material.FURNACE);
		((Furnace) block.getState()).setCustomName(name);
		return block;
	}

	private static Furnace state(Block furnace) {
		return (Furnace) furnace.getState();
	}

	private int batteriesIn(Inventory inventory) {
		int count = 0;
		for (ItemStack item : inventory.getContents()) {
			// Only stage-1 batteries are counted, matched by their exact display name.
			if (item != null && item.hasItemMeta() && "§a§lBattery §b§lStufe 1".equals(item.getItemMeta().getDisplayName())) {
				count++;
			}
		}
		return count;
	}

	@Test
	void enablingWritesTheConfigAndRegistersEveryRecipe() {
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(folder, "plugins/Energy/config.yml"));
		assertEquals("&b&lBatterytool &e&lHolz", saved.getString("tool.woodspade.name"));
		assertEquals(2, saved.getInt("tool.diamondaxe.consumption"));
		assertEquals(1500, saved.getInt("battery.stage5.maxenergy"));
		assertEquals("FURNACE", saved.getString("furnace.stage3.crafting.slot5"));

		int tools = 0, batteries = 0, loaders = 0, smelting = 0;
		for (Recipe recipe : server.getRecipes()) {
			Material result = recipe.getResult().getType();
			// Furnace recipes are checked first, so the one smelting recipe is not counted by its
			// result type.
			if (recipe instanceof FurnaceRecipe) {
				smelting++;
				assertEquals(Material.FLINT_AND_STEEL, ((FurnaceRecipe) recipe).getInput().getType());
			} else if (result == Material.FLINT_AND_STEEL) {
				batteries++;
			} else if (result == Material.FURNACE) {
				loaders++;
			} else if (recipe instanceof ShapedRecipe) {
				tools++;
			}
		}
		// The order is tools, batteries, loaders and smelting recipes: 15 shaped tool recipes, 5
		// battery stages whose result is flint and steel, 5 loader stages whose result is a
		// furnace, and 1 smelting recipe.
		assertEquals(Arrays.asList(15, 5, 5, 1), Arrays.asList(tools, batteries, loaders, smelting));

		ItemStack woodSpade = tool(Material.WOOD_SPADE);
		assertEquals(Material.WOOD_SPADE, woodSpade.getType());
		assertEquals("§b§lBatterytool §e§lHolz", woodSpade.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList("§7Verbrauch: §e10§a↯"), woodSpade.getItemMeta().getLore());
		assertEquals(energyLine(250, 250), energyLine(battery()));
		// furnacespeed is keyed by the loader's display name; stage V charges 120 per burn.
		assertEquals(Integer.valueOf(120), energy.furnacespeed.get("§c§lBatteryloader §a§lV"));
	}

	@Test
	void anAdminsEditsToConfigYmlHoldAfterARestart() throws Exception {
		File file = new File(folder, "plugins/Energy/config.yml");
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(file);
		edited.set("tool.woodspade.allow", false);
		edited.set("tool.stonepickaxe.name", "&e&lAkkuhacke");
		edited.save(file);

		// Calling enableEnergy again builds a new server on the same folder, like a restart. The
		// last assert shows the edited file is read and not overwritten.
		enableEnergy();

		assertNull(tool(Material.WOOD_SPADE));
		assertEquals("§e§lAkkuhacke", tool(Material.STONE_PICKAXE).getItemMeta().getDisplayName());
		assertEquals("&e&lAkkuhacke", YamlConfiguration.loadConfiguration(file).getString("tool.stonepickaxe.name"));
	}

	@Test
	void breakingWithAToolTakesItsConsumptionFromTheBattery() {
		player.getInventory().setItemInHand(tool(Material.STONE_PICKAXE));
		ItemStack battery = battery();
		// The battery sits in slot 5, not in the hand, so it is found anywhere in the inventory.
		player.getInventory().setItem(5, battery);

		assertFalse(breakStone().isCancelled());
		assertEquals(energyLine(242, 250), energyLine(battery));
	}

	@Test
	void tooLittleEnergyOrNoBatteryCancelsTheBreak() {
		player.getInventory().setItemInHand(tool(Material.STONE_PICKAXE));
		ItemStack battery = battery();
		player.getInventory().setItem(5, battery);
		// A stone pickaxe break costs 8, so 31 breaks take 248 and leave 250 - 248 = 2.
		for (int i = 0; i < 31; i++) {
			assertFalse(breakStone().isCancelled());
		}

		// With 2 left and a cost of 8, the break is cancelled and the battery keeps its 2.
		assertTrue(breakStone().isCancelled());
		assertEquals(energyLine(2, 250), energyLine(battery));

		// With no battery at all, the break is cancelled too.
		player.getInventory().setItem(5, null);
		assertTrue(breakStone().isCancelled());
	}

	@Test
	void eachBreakIsPaidByOneBatteryThatHoldsEnough() {
		player.getInventory().setItemInHand(tool(Material.STONE_PICKAXE));
		ItemStack first = battery();
		ItemStack second = battery();
		player.getInventory().setItem(5, first);
		player.getInventory().setItem(6, second);
		for (int i = 0; i < 31; i++) {
			assertFalse(breakStone().isCancelled());
		}
		// The first battery is drained to 2 before the second is touched.
		assertEquals(Arrays.asList(energyLine(2, 250), energyLine(250, 250)), Arrays.asList(energyLine(first), energyLine(second)));

		// The 32nd break is not split as 2 from the first and 6 from the second; the second pays
		// all 8, going from 250 to 242.
		assertFalse(breakStone().isCancelled());
		assertEquals(Arrays.asList(energyLine(2, 250), energyLine(242, 250)), Arrays.asList(energyLine(first), energyLine(second)));
	}

	@Test
	void breakingALoaderFurnaceDropsALoaderItem() {
		player.getInventory().setItemInHand(tool(Material.DIAMOND_AXE));
		player.getInventory().setItem(5, battery());
		player.getInventory().setItem(6, battery());
		Block loader = furnace(craft(Material.OBSIDIAN, Material.FURNACE).getItemMeta().getDisplayName());

		assertFalse(call(new BlockBreakEvent(loader, player)).isCancelled());

		// Exactly one item drops, the loader itself, whose lore shows a speed of 10.
		assertEquals(1, world.getDroppedItems().size());
		ItemStack dropped = world.getDroppedItems().get(0).getItemStack();
		assertEquals(Material.FURNACE, dropped.getType());
		assertEquals(LOADER_I, dropped.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList("§7§lSpeed: §b§l10§a↯§7§l/§e§lBrennvorgang"), dropped.getItemMeta().getLore());

		loader = furnace(LOADER_I);
		// The name is set again after the type change, so the burning furnace also carries the
		// loader name.
		loader.setType(Material.BURNING_FURNACE);
		state(loader).setCustomName(LOADER_I);
		assertFalse(call(new BlockBreakEvent(loader, player)).isCancelled());
		// Index 1 is the drop from this second break.
		assertEquals(LOADER_I, world.getDroppedItems().get(1).getItemStack().getItemMeta().getDisplayName());
	}

	@Test
	void smeltingABatteryInALoaderChargesItUpToItsMax() {
		Block loader = furnace(LOADER_I);
		ItemStack battery = battery();
		player.getInventory().setItem(5, battery);
		player.getInventory().setItemInHand(tool(Material.WOOD_AXE));
		for (int i = 0; i < 5; i++) {
			breakStone();
		}

		FurnaceSmeltEvent charge = call(new FurnaceSmeltEvent(loader, battery, new ItemStack(Material.FLINT_AND_STEEL)));
		// The first charge is cancelled, and after five wood-axe breaks and that charge the
		// battery reads 210 of 250.
		assertTrue(charge.isCancelled());
		assertEquals(energyLine(210, 250), energyLine(battery));

		player.getInventory().setItemInHand(tool(Material.STONE_PICKAXE));
		ItemStack nearlyFull = battery();
		player.getInventory().setItem(5, nearlyFull);
		breakStone();
		FurnaceSmeltEvent full = call(new FurnaceSmeltEvent(loader, nearlyFull, new ItemStack(Material.FLINT_AND_STEEL)));
		assertFalse(full.isCancelled());
		assertEquals(energyLine(250, 250), energyLine(nearlyFull));
		assertSame(nearlyFull, full.getResult());
	}

	@Test
	void furnaceBurnGoesAheadOnlyForABatteryInALoader() {
		Block furnace = furnace(LOADER_I);
		// Slot 0 of a furnace inventory is the smelting input, so this puts a battery where the
		// furnace would burn it.
		state(furnace).getInventory().setItem(0, battery());
		assertFalse(call(new FurnaceBurnEvent(furnace)).isCancelled());

		state(furnace).getInventory().setItem(0, new ItemStack(Material.FLINT_AND_STEEL));
		// Plain flint and steel in the input is cancelled; only a battery passes.
		assertTrue(call(new FurnaceBurnEvent(furnace)).isCancelled());

		// A null name gives a plain furnace, and a battery in it is cancelled as well.
		Block unnamed = furnace(null);
		state(unnamed).getInventory().setItem(0, battery());
		assertTrue(call(new FurnaceBurnEvent(unnamed)).isCancelled());
	}

	@Test
	void takingFromARightClickedFurnaceCutsItsBurnTimeUntilItIsClosed() {
		Block furnace = furnace(null);
		Inventory inventory = state(furnace).getInventory();
		// Slot 2 is the furnace's result slot.
		inventory.setItem(2, new ItemStack(Material.IRON_INGOT));
		state(furnace).setBurnTime((short) 200);

		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, furnace));
		call(new InventoryClickEvent(player, inventory, 2, InventoryAction.PICKUP_ALL));
		// After the right-click, taking from the result slot sets the burn time from 200 to 1.
		assertEquals(1, state(furnace).getBurnTime());

		state(furnace).setBurnTime((short) 200);
		// Opening and closing the inventory ends that state, so the next take leaves the burn time
		// at 200.
		player.openInventory(inventory);
		player.closeInventory();
		call(new InventoryClickEvent(player, inventory, 2, InventoryAction.PICKUP_ALL));
		assertEquals(200, state(furnace).getBurnTime());

		// The same cut applies to a burning furnace.
		furnace.setType(Material.BURNING_FURNACE);
		state(furnace).setBurnTime((short) 200);
		state(furnace).getInventory().setItem(2, new ItemStack(Material.IRON_INGOT));
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, furnace));
		call(new InventoryClickEvent(player, state(furnace).getInventory(), 2, InventoryAction.PICKUP_ALL));
		assertEquals(1, state(furnace).getBurnTime());
	}

	@Test
	void aShiftClickUpdatesTheInventoryTwoTicksLater() {
		player.getInventory().setItem(5, new ItemStack(Material.STONE));

		call(new InventoryClickEvent(player, player.getInventory(), 5, InventoryAction.MOVE_TO_OTHER_INVENTORY));
		server.getScheduler().tick();
		// Nothing happens after one tick; the update arrives on the second, so it is scheduled two
		// ticks later.
		assertEquals(0, player.getInventoryUpdates());
		server.getScheduler().tick();
		assertEquals(1, player.getInventoryUpdates());
	}

	@Test
	void aBatteryInHandCannotIgnite() {
		player.getInventory().setItemInHand(battery());
		// The battery is a flint-and-steel item, so igniting with it in hand is cancelled, while
		// ordinary flint and steel can still ignite.
		assertTrue(call(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, player)).isCancelled());

		player.getInventory().setItemInHand(new ItemStack(Material.FLINT_AND_STEEL));
		assertFalse(call(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, player)).isCancelled());
	}

	@Test
	void aHopperCannotMoveABattery() {
		// An inventory with no holder, standing in place of a hopper, as the move target.
		Inventory hopper = server.createInventory(null, 5, "Trichter");

		assertTrue(call(new InventoryMoveItemEvent(battery(), hopper)).isCancelled());
		assertFalse(call(new InventoryMoveItemEvent(new ItemStack(Material.STONE), hopper)).isCancelled());
	}

	@Test
	void pickingUpASecondBatteryIsCancelled() {
		player.getInventory().setItem(5, battery());

		// The player already holds one battery, so picking up a second is cancelled while stone is
		// picked up.
		assertTrue(call(new PlayerPickupItemEvent(player, world.dropItem(player.getLocation(), battery()))).isCancelled());
		assertFalse(call(new PlayerPickupItemEvent(player, world.dropItem(player.getLocation(), new ItemStack(Material.STONE)))).isCancelled());
	}

	@Test
	void closingAnInventoryDropsAllButOneBattery() {
		player.getInventory().setItem(5, battery());
		player.getInventory().setItem(6, battery());

		player.openInventory(server.createInventory(player, 27, "Kiste"));
		// Closing with two batteries keeps one and drops the other at the player's location.
		player.closeInventory();

		assertEquals(1, batteriesIn(player.getInventory()));
		assertEquals(1, world.getDroppedItems().size());
		assertEquals("§a§lBattery §b§lStufe 1", world.getDroppedItems().get(0).getItemStack().getItemMeta().getDisplayName());
	}

	@Test
	void aMoveIntoAPlayerInventoryHoldingABatteryIsCancelledWithTheMessage() {
		// Without a battery in the inventory, a stone move is allowed; the cancel and message
		// below need a battery already held.
		assertFalse(call(new InventoryMoveItemEvent(new ItemStack(Material.STONE), player.getInventory())).isCancelled());

		player.getInventory().setItem(5, battery());
		assertTrue(call(new InventoryMoveItemEvent(battery(), player.getInventory())).isCancelled());
		assertEquals(Collections.singletonList("§aDu kannst nur 1 Battery im Inventar haben."), player.getMessages());
	}
}
