/*
 * Turns config.yml entries into crafting recipes for enchanted, unbreakable tools, batteries and
 * battery loaders. onEnable works in a fixed order: it stores the instance for getPlugin, copies
 * defaults and saves, registers the four listeners, snapshots the file, writes built-in values,
 * restores the snapshot's leaf values and saves again, and only then builds recipes from the
 * merged config. onrectool, onrecbattery and onbatteryloader each take one entry's display text,
 * one number and nine slot materials, and register a 3x3 shaped recipe whose result carries that
 * text as name and lore. The public furnacespeed map, keyed by the same coloured loader names, is
 * the one piece of runtime state besides the config.
 */
package de.Cyrotix.Energy;

import de.Cyrotix.Listener.BatteryLoadListener;
import de.Cyrotix.Listener.BlockIgniteListener;
import de.Cyrotix.Listener.BlockbreakListener;
import de.Cyrotix.Listener.OnlyoneblockListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class. On enable it fills config.yml with the built-in value of every key it does
 * not hold yet and registers one shaped recipe per allowed tool, battery and loader stage. It also
 * adds one furnace recipe and fills furnacespeed. onDisable is empty, so none of this is undone
 * there.
 */
public class Energy extends JavaPlugin{
	/**
	 * Set as the very first step of onEnable and never reset, because onDisable does nothing;
	 * until onEnable has run, the static default null is what getPlugin hands out.
	 */
	private static Energy plugin;
	
	/**
	 * Maps each loader's display name, after & has become §, to that stage's burningprocess as an
	 * int; with the built-in config, stage 1 gives "§c§lBatteryloader §a§lI" → 10. It is filled
	 * only by the last lines of onEnable, for all five stages whether or not their allow flag is
	 * true, so it is empty until then. If two stages end up with the same name, the later put
	 * overwrites the earlier, and both names then map to one speed.
	 */
	public HashMap<String,Integer> furnacespeed = new HashMap<String,Integer>(); 
	
	// Plugin instance
	public static Energy getPlugin(){
		// Static access for code that holds no reference to the plugin; it is only meaningful once
		// onEnable has stored the instance.
		return plugin;
	}
	
	// LIFE CYCLE of Server
	public void onDisable(){
		
	}
	/**
	 * The order of steps is load-bearing. loadConfig runs before the snapshot, so the snapshot
	 * already holds whatever copyDefaults brought in. The restore loop has to follow the block of
	 * built-in values, or the built-in values would overwrite the admin's. Recipes are built only
	 * after the merged config has been saved, so every recipe reflects the final values. Changing
	 * this order changes which value wins for a key.
	 */
	public void onEnable(){
		// Save Plugin-Instance in plugin
		plugin = this;
		// Load config
		loadConfig();
		// Register Listener
		PluginManager pm = getServer().getPluginManager();
		// Each listener is given this plugin instance, so it can reach getConfig() and the public
		// furnacespeed map through it; furnacespeed holds its entries only once the end of
		// onEnable has been reached.
		pm.registerEvents(new BlockIgniteListener(this), this);
		pm.registerEvents(new BlockbreakListener(this), this);
		pm.registerEvents(new OnlyoneblockListener(this), this);
		pm.registerEvents(new BatteryLoadListener(this), this);
		// Set up Bukkit config
		// What config.yml already holds, put back after the block below so that an admin's edits
		// win over the built-in values.
		Map<String,Object> fromfile = getConfig().getValues(true);
		// The snapshot taken just above is a deep map: it holds leaf keys such as
		// tool.woodspade.consumption and also section keys such as tool and tool.woodspade, which
		// is why the restore loop further down must tell the two apart before writing anything
		// back.
		if(getConfig() != null){
			// Spade config
			getConfig().set("tool.woodspade.allow", true);
			// This block runs on every enable and sets the built-in value of every key; the loop
			// after it restores the values config.yml held, so only missing keys keep these.
			// Slots 1..9 are the 3x3 crafting grid row by row, with slot5 the centre.
			// Every tool uses eight flint and steel around the plain tool of the same material.
			getConfig().set("tool.woodspade.name", "&b&lBatterytool &e&lHolz");
			// In the built-in values, consumption drops by 2 per tier for every tool kind: wood
			// 10, stone 8, iron 6, gold 4, diamond 2. The number is not used for any calculation
			// in this class; onrectool only prints it into the lore.
			getConfig().set("tool.woodspade.consumption", 10);
			// Material.toString() yields the enum constant's name, for example FLINT_AND_STEEL,
			// and Material.getMaterial reads that exact form back when the recipes are built, so
			// config.yml holds plain material names.
			getConfig().set("tool.woodspade.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodspade.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodspade.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodspade.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// The centre cell holds the plain wooden spade, so the recipe upgrades an ordinary
			// tool. Every tool block below keeps the eight surrounding cells and changes only this
			// centre, the name and the consumption.
			getConfig().set("tool.woodspade.crafting.slot5", Material.WOOD_SPADE.toString());
			getConfig().set("tool.woodspade.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodspade.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodspade.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			// With all nine keys set, the shaped recipe built later requires every cell of the
			// grid to be filled; there is no empty cell in any built-in layout.
			getConfig().set("tool.woodspade.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Stone tier of the spade: same ring of flint and steel, STONE_SPADE in the centre,
			// consumption 8.
			getConfig().set("tool.stonespade.allow", true);
			// The colour code in front of Batterytool tells the kind apart: &b for spades, &e for
			// pickaxes, &c for axes. The material word after it is &e&l for every tool.
			getConfig().set("tool.stonespade.name", "&b&lBatterytool &e&lStein");
			getConfig().set("tool.stonespade.consumption", 8);
			getConfig().set("tool.stonespade.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// Centre cell for the stone spade; this is the only grid difference to the wooden
			// spade recipe.
			getConfig().set("tool.stonespade.crafting.slot5", Material.STONE_SPADE.toString());
			getConfig().set("tool.stonespade.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonespade.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Iron tier of the spade: consumption 6 and IRON_SPADE in the centre, with the ring
			// unchanged.
			getConfig().set("tool.ironspade.allow", true);
			getConfig().set("tool.ironspade.name", "&b&lBatterytool &e&lEisen");
			getConfig().set("tool.ironspade.consumption", 6);
			getConfig().set("tool.ironspade.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// The plain iron spade consumed here becomes the centre ingredient; the crafted result
			// type comes from the call further down, not from this key.
			getConfig().set("tool.ironspade.crafting.slot5", Material.IRON_SPADE.toString());
			getConfig().set("tool.ironspade.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironspade.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Gold tier of the spade: consumption 4, GOLD_SPADE in the centre; the display word is
			// Gold.
			getConfig().set("tool.goldspade.allow", true);
			getConfig().set("tool.goldspade.name", "&b&lBatterytool &e&lGold");
			getConfig().set("tool.goldspade.consumption", 4);
			getConfig().set("tool.goldspade.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot5", Material.GOLD_SPADE.toString());
			getConfig().set("tool.goldspade.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldspade.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Diamond tier closes the spade series with the lowest consumption, 2, and the name
			// word Diamant.
			getConfig().set("tool.diamondspade.allow", true);
			getConfig().set("tool.diamondspade.name", "&b&lBatterytool &e&lDiamant");
			getConfig().set("tool.diamondspade.consumption", 2);
			getConfig().set("tool.diamondspade.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// Changing this centre only changes what the recipe asks for; the crafted item stays a
			// diamond spade, because onrectool receives its result type as a fixed Material.
			getConfig().set("tool.diamondspade.crafting.slot5", Material.DIAMOND_SPADE.toString());
			getConfig().set("tool.diamondspade.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondspade.crafting.slot9", Material.FLINT_AND_STEEL.toString());
			
			
			
			
			// Pickaxe config
			getConfig().set("tool.woodpickaxe.allow", true);
			// The wooden pickaxe name differs from the wooden spade name only in the colour code
			// before Batterytool: &e&lBatterytool &e&lHolz against &b&lBatterytool &e&lHolz, so
			// after & becomes § the visible words are the same and only the colour differs.
			getConfig().set("tool.woodpickaxe.name", "&e&lBatterytool &e&lHolz");
			// Pickaxes use the same consumption steps as spades: 10, 8, 6, 4 and 2 from wood to
			// diamond.
			getConfig().set("tool.woodpickaxe.consumption", 10);
			getConfig().set("tool.woodpickaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// Centre WOOD_PICKAXE; the surrounding eight cells are identical to every other tool
			// recipe.
			getConfig().set("tool.woodpickaxe.crafting.slot5", Material.WOOD_PICKAXE.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodpickaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Stone pickaxe: consumption 8, STONE_PICKAXE in the centre.
			getConfig().set("tool.stonepickaxe.allow", true);
			getConfig().set("tool.stonepickaxe.name", "&e&lBatterytool &e&lStein");
			getConfig().set("tool.stonepickaxe.consumption", 8);
			getConfig().set("tool.stonepickaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot5", Material.STONE_PICKAXE.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stonepickaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Iron pickaxe: consumption 6, IRON_PICKAXE in the centre.
			getConfig().set("tool.ironpickaxe.allow", true);
			getConfig().set("tool.ironpickaxe.name", "&e&lBatterytool &e&lEisen");
			getConfig().set("tool.ironpickaxe.consumption", 6);
			getConfig().set("tool.ironpickaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot5", Material.IRON_PICKAXE.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironpickaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Gold pickaxe: consumption 4, GOLD_PICKAXE in the centre.
			getConfig().set("tool.goldpickaxe.allow", true);
			getConfig().set("tool.goldpickaxe.name", "&e&lBatterytool &e&lGold");
			getConfig().set("tool.goldpickaxe.consumption", 4);
			getConfig().set("tool.goldpickaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot5", Material.GOLD_PICKAXE.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldpickaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Diamond pickaxe: consumption 2, DIAMOND_PICKAXE in the centre.
			getConfig().set("tool.diamondpickaxe.allow", true);
			getConfig().set("tool.diamondpickaxe.name", "&e&lBatterytool &e&lDiamant");
			getConfig().set("tool.diamondpickaxe.consumption", 2);
			getConfig().set("tool.diamondpickaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot5", Material.DIAMOND_PICKAXE.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondpickaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());
			
			
			// Axe config
			getConfig().set("tool.woodaxe.allow", true);
			// Axes carry &c before Batterytool; otherwise the naming follows the spades and
			// pickaxes, Holz through Diamant.
			getConfig().set("tool.woodaxe.name", "&c&lBatterytool &e&lHolz");
			// Same consumption ladder as the other tool kinds, starting at 10 for wood.
			getConfig().set("tool.woodaxe.consumption", 10);
			getConfig().set("tool.woodaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			// Centre WOOD_AXE, ring of eight flint and steel.
			getConfig().set("tool.woodaxe.crafting.slot5", Material.WOOD_AXE.toString());
			getConfig().set("tool.woodaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.woodaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Stone axe: consumption 8, STONE_AXE in the centre.
			getConfig().set("tool.stoneaxe.allow", true);
			getConfig().set("tool.stoneaxe.name", "&c&lBatterytool &e&lStein");
			getConfig().set("tool.stoneaxe.consumption", 8);
			getConfig().set("tool.stoneaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot5", Material.STONE_AXE.toString());
			getConfig().set("tool.stoneaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.stoneaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Iron axe: consumption 6, IRON_AXE in the centre.
			getConfig().set("tool.ironaxe.allow", true);
			getConfig().set("tool.ironaxe.name", "&c&lBatterytool &e&lEisen");
			getConfig().set("tool.ironaxe.consumption", 6);
			getConfig().set("tool.ironaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot5", Material.IRON_AXE.toString());
			getConfig().set("tool.ironaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.ironaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Gold axe: consumption 4, GOLD_AXE in the centre.
			getConfig().set("tool.goldaxe.allow", true);
			getConfig().set("tool.goldaxe.name", "&c&lBatterytool &e&lGold");
			getConfig().set("tool.goldaxe.consumption", 4);
			getConfig().set("tool.goldaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot5", Material.GOLD_AXE.toString());
			getConfig().set("tool.goldaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.goldaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());

			// Diamond axe: consumption 2, DIAMOND_AXE in the centre; this ends the fifteen tool
			// entries, five tiers for each of three kinds.
			getConfig().set("tool.diamondaxe.allow", true);
			getConfig().set("tool.diamondaxe.name", "&c&lBatterytool &e&lDiamant");
			getConfig().set("tool.diamondaxe.consumption", 2);
			getConfig().set("tool.diamondaxe.crafting.slot1", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot2", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot3", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot4", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot5", Material.DIAMOND_AXE.toString());
			getConfig().set("tool.diamondaxe.crafting.slot6", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot7", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot8", Material.FLINT_AND_STEEL.toString());
			getConfig().set("tool.diamondaxe.crafting.slot9", Material.FLINT_AND_STEEL.toString());


			// Battery config
			
			getConfig().set("battery.stage1.allow", true);
			// Battery stages are named Stufe 1 to 5; their maxenergy grows 250, 500, 750, 1000,
			// 1500. Later the value is read with getString, so onrecbattery receives its text
			// form, for example "250".
			getConfig().set("battery.stage1.name", "&a&lBattery &b&lStufe 1");
			// maxenergy is only ever turned into lore text in this class; nothing here checks that
			// it is positive.
			getConfig().set("battery.stage1.maxenergy", 250);
			// Stage 1 ring: eight obsidian around slot5. Each later stage swaps only the ring
			// material, iron ingot, gold ingot, diamond, emerald, in that order.
			getConfig().set("battery.stage1.crafting.slot1", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot2", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot3", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot4", Material.OBSIDIAN.toString());
			// In the built-in values every battery stage has flint and steel in the centre, and
			// the item onrecbattery produces is itself a flint and steel.
			getConfig().set("battery.stage1.crafting.slot5", Material.FLINT_AND_STEEL.toString());
			getConfig().set("battery.stage1.crafting.slot6", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot7", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot8", Material.OBSIDIAN.toString());
			getConfig().set("battery.stage1.crafting.slot9", Material.OBSIDIAN.toString());
			
			getConfig().set("battery.stage2.allow", true);
			getConfig().set("battery.stage2.name", "&a&lBattery &b&lStufe 2");
			// Stage 2 doubles the stage 1 capacity to 500.
			getConfig().set("battery.stage2.maxenergy", 500);
			// Iron ingot ring for stage 2; the same ring material reappears for loader stage 2.
			getConfig().set("battery.stage2.crafting.slot1", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot2", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot3", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot4", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot5", Material.FLINT_AND_STEEL.toString());
			getConfig().set("battery.stage2.crafting.slot6", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot7", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot8", Material.IRON_INGOT.toString());
			getConfig().set("battery.stage2.crafting.slot9", Material.IRON_INGOT.toString());
			
			getConfig().set("battery.stage3.allow", true);
			getConfig().set("battery.stage3.name", "&a&lBattery &b&lStufe 3");
			// Stage 3 capacity 750, ring of gold ingots.
			getConfig().set("battery.stage3.maxenergy", 750);
			getConfig().set("battery.stage3.crafting.slot1", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot2", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot3", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot4", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot5", Material.FLINT_AND_STEEL.toString());
			getConfig().set("battery.stage3.crafting.slot6", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot7", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot8", Material.GOLD_INGOT.toString());
			getConfig().set("battery.stage3.crafting.slot9", Material.GOLD_INGOT.toString());
			
			getConfig().set("battery.stage4.allow", true);
			getConfig().set("battery.stage4.name", "&a&lBattery &b&lStufe 4");
			// Stage 4 capacity 1000, ring of diamonds.
			getConfig().set("battery.stage4.maxenergy", 1000);
			getConfig().set("battery.stage4.crafting.slot1", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot2", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot3", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot4", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot5", Material.FLINT_AND_STEEL.toString());
			getConfig().set("battery.stage4.crafting.slot6", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot7", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot8", Material.DIAMOND.toString());
			getConfig().set("battery.stage4.crafting.slot9", Material.DIAMOND.toString());
			
			getConfig().set("battery.stage5.allow", true);
			getConfig().set("battery.stage5.name", "&a&lBattery &b&lStufe 5");
			// Stage 5 capacity 1500, the largest step between stages at 500, ring of emeralds.
			getConfig().set("battery.stage5.maxenergy", 1500);
			getConfig().set("battery.stage5.crafting.slot1", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot2", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot3", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot4", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot5", Material.FLINT_AND_STEEL.toString());
			getConfig().set("battery.stage5.crafting.slot6", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot7", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot8", Material.EMERALD.toString());
			getConfig().set("battery.stage5.crafting.slot9", Material.EMERALD.toString());

			// Furnace / Loader config
			
			getConfig().set("furnace.stage1.allow", true);
			// Loader stages reuse the battery ring materials stage for stage, obsidian, iron,
			// gold, diamond, emerald, but put a FURNACE in the centre, so in the built-in values a
			// battery and a loader of the same stage differ only in slot5.
			getConfig().set("furnace.stage1.name", "&c&lBatteryloader &a&lI");
			// burningprocess rises 10, 25, 50, 80, 120 across the stages. It reaches two places:
			// as text in the loader's Speed lore, and as an int in furnacespeed at the end of
			// onEnable.
			getConfig().set("furnace.stage1.burningprocess", 10);
			getConfig().set("furnace.stage1.crafting.slot1", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot2", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot3", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot4", Material.OBSIDIAN.toString());
			// The plain furnace in the centre is consumed, and the crafted loader is a furnace
			// item again, carrying the name and lore.
			getConfig().set("furnace.stage1.crafting.slot5", Material.FURNACE.toString());
			getConfig().set("furnace.stage1.crafting.slot6", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot7", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot8", Material.OBSIDIAN.toString());
			getConfig().set("furnace.stage1.crafting.slot9", Material.OBSIDIAN.toString());
			
			getConfig().set("furnace.stage2.allow", true);
			// The roman numeral in the name is part of the furnacespeed key, so stage names must
			// stay distinct for each stage to keep its own speed.
			getConfig().set("furnace.stage2.name", "&c&lBatteryloader &a&lII");
			// Stage 2 speed 25, two and a half times stage 1.
			getConfig().set("furnace.stage2.burningprocess", 25);
			getConfig().set("furnace.stage2.crafting.slot1", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot2", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot3", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot4", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot5", Material.FURNACE.toString());
			getConfig().set("furnace.stage2.crafting.slot6", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot7", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot8", Material.IRON_INGOT.toString());
			getConfig().set("furnace.stage2.crafting.slot9", Material.IRON_INGOT.toString());
			
			getConfig().set("furnace.stage3.allow", true);
			getConfig().set("furnace.stage3.name", "&c&lBatteryloader &a&lIII");
			// Stage 3 speed 50, twice stage 2.
			getConfig().set("furnace.stage3.burningprocess", 50);
			getConfig().set("furnace.stage3.crafting.slot1", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot2", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot3", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot4", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot5", Material.FURNACE.toString());
			getConfig().set("furnace.stage3.crafting.slot6", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot7", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot8", Material.GOLD_INGOT.toString());
			getConfig().set("furnace.stage3.crafting.slot9", Material.GOLD_INGOT.toString());
			
			getConfig().set("furnace.stage4.allow", true);
			getConfig().set("furnace.stage4.name", "&c&lBatteryloader &a&lIV");
			// Stage 4 speed 80.
			getConfig().set("furnace.stage4.burningprocess", 80);
			getConfig().set("furnace.stage4.crafting.slot1", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot2", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot3", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot4", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot5", Material.FURNACE.toString());
			getConfig().set("furnace.stage4.crafting.slot6", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot7", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot8", Material.DIAMOND.toString());
			getConfig().set("furnace.stage4.crafting.slot9", Material.DIAMOND.toString());
			
			getConfig().set("furnace.stage5.allow", true);
			getConfig().set("furnace.stage5.name", "&c&lBatteryloader &a&lV");
			// Stage 5 speed 120, the highest; the name ends in the numeral V.
			getConfig().set("furnace.stage5.burningprocess", 120);
			getConfig().set("furnace.stage5.crafting.slot1", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot2", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot3", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot4", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot5", Material.FURNACE.toString());
			getConfig().set("furnace.stage5.crafting.slot6", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot7", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot8", Material.EMERALD.toString());
			getConfig().set("furnace.stage5.crafting.slot9", Material.EMERALD.toString());

		}
		// Keys that are sections in the current config, such as tool or tool.woodspade, are
		// skipped, so only leaf values are written back. Example: a file holding
		// tool.woodspade.consumption: 3 has 10 written by the block above and then 3 put back
		// here. Keys the block never sets, added by hand, are also written back unchanged.
		for(String key : fromfile.keySet()){
			if(!getConfig().isConfigurationSection(key)) getConfig().set(key, fromfile.get(key));
		}
		// Saving the merged tree means that on a first start config.yml gains every built-in key,
		// and on later starts it keeps the admin's values while gaining any key it lacked.
		saveConfig();
		// ShovelCraft
		if(getConfig().getBoolean("tool.woodspade.allow")){
			// & is replaced by § so the client renders the colour and bold codes.
			// Material.getMaterial returns null for a name that matches no Material, so a mistyped
			// slot value is passed on as null. allow is true unless config.yml says otherwise, so
			// by default all five spade recipes are registered.
			onrectool(Material.WOOD_SPADE, getConfig().getString("tool.woodspade.name").replace("&", "§"), getConfig().getInt("tool.woodspade.consumption"), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.woodspade.crafting.slot9")));
		}
		// Same pattern as the wooden spade: the fixed Material is the result type, while name,
		// consumption and the nine ingredients come from config. The block above always sets each
		// key, so getString has a value here even if config.yml lacked it.
		if(getConfig().getBoolean("tool.stonespade.allow")){
			onrectool(Material.STONE_SPADE, getConfig().getString("tool.stonespade.name").replace("&", "§"), getConfig().getInt("tool.stonespade.consumption"), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.stonespade.crafting.slot9")));
		}
		// Setting allow to false in config.yml only skips this registration; the keys themselves
		// stay in the file and are still saved.
		if(getConfig().getBoolean("tool.ironspade.allow")){
			onrectool(Material.IRON_SPADE, getConfig().getString("tool.ironspade.name").replace("&", "§"), getConfig().getInt("tool.ironspade.consumption"), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.ironspade.crafting.slot9")));
		}
		// Gold spade registration, fed from the tool.goldspade keys.
		if(getConfig().getBoolean("tool.goldspade.allow")){
			onrectool(Material.GOLD_SPADE, getConfig().getString("tool.goldspade.name").replace("&", "§"), getConfig().getInt("tool.goldspade.consumption"), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.goldspade.crafting.slot9")));
		}
		// Diamond spade registration, the last of the five spade calls.
		if(getConfig().getBoolean("tool.diamondspade.allow")){
			onrectool(Material.DIAMOND_SPADE, getConfig().getString("tool.diamondspade.name").replace("&", "§"), getConfig().getInt("tool.diamondspade.consumption"), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.diamondspade.crafting.slot9")));
		}
		
		// Pickaxe Craft
		if(getConfig().getBoolean("tool.woodpickaxe.allow")){
			// For pickaxes too the result type is the first argument, not slot5: pointing slot5 at
			// another material in config changes the ingredient, but the crafted item stays a
			// wooden pickaxe.
			onrectool(Material.WOOD_PICKAXE, getConfig().getString("tool.woodpickaxe.name").replace("&", "§"), getConfig().getInt("tool.woodpickaxe.consumption"), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.woodpickaxe.crafting.slot9")));
		}
		// Stone pickaxe registration, fed from the tool.stonepickaxe keys.
		if(getConfig().getBoolean("tool.stonepickaxe.allow")){
			onrectool(Material.STONE_PICKAXE, getConfig().getString("tool.stonepickaxe.name").replace("&", "§"), getConfig().getInt("tool.stonepickaxe.consumption"), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.stonepickaxe.crafting.slot9")));
		}
		// Iron pickaxe registration.
		if(getConfig().getBoolean("tool.ironpickaxe.allow")){
			onrectool(Material.IRON_PICKAXE, getConfig().getString("tool.ironpickaxe.name").replace("&", "§"), getConfig().getInt("tool.ironpickaxe.consumption"), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.ironpickaxe.crafting.slot9")));
		}
		// Gold pickaxe registration.
		if(getConfig().getBoolean("tool.goldpickaxe.allow")){
			onrectool(Material.GOLD_PICKAXE, getConfig().getString("tool.goldpickaxe.name").replace("&", "§"), getConfig().getInt("tool.goldpickaxe.consumption"), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.goldpickaxe.crafting.slot9")));
		}
		// Diamond pickaxe registration.
		if(getConfig().getBoolean("tool.diamondpickaxe.allow")){
			onrectool(Material.DIAMOND_PICKAXE, getConfig().getString("tool.diamondpickaxe.name").replace("&", "§"), getConfig().getInt("tool.diamondpickaxe.consumption"), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.diamondpickaxe.crafting.slot9")));
		}
		// Axe Craft
		if(getConfig().getBoolean("tool.woodaxe.allow")){
			// Axe registrations follow the same argument layout: result Material, coloured name,
			// consumption, then slot1 to slot9 in grid order.
			onrectool(Material.WOOD_AXE, getConfig().getString("tool.woodaxe.name").replace("&", "§"), getConfig().getInt("tool.woodaxe.consumption"), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.woodaxe.crafting.slot9")));
		}
		// Stone axe registration.
		if(getConfig().getBoolean("tool.stoneaxe.allow")){
			onrectool(Material.STONE_AXE, getConfig().getString("tool.stoneaxe.name").replace("&", "§"), getConfig().getInt("tool.stoneaxe.consumption"), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.stoneaxe.crafting.slot9")));
		}
		// Iron axe registration.
		if(getConfig().getBoolean("tool.ironaxe.allow")){
			onrectool(Material.IRON_AXE, getConfig().getString("tool.ironaxe.name").replace("&", "§"), getConfig().getInt("tool.ironaxe.consumption"), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.ironaxe.crafting.slot9")));
		}
		// Gold axe registration.
		if(getConfig().getBoolean("tool.goldaxe.allow")){
			onrectool(Material.GOLD_AXE, getConfig().getString("tool.goldaxe.name").replace("&", "§"), getConfig().getInt("tool.goldaxe.consumption"), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.goldaxe.crafting.slot9")));
		}
		// Diamond axe registration, the last of the fifteen tool recipes.
		if(getConfig().getBoolean("tool.diamondaxe.allow")){
			onrectool(Material.DIAMOND_AXE, getConfig().getString("tool.diamondaxe.name").replace("&", "§"), getConfig().getInt("tool.diamondaxe.consumption"), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot1")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot2")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot4")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot5")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot6")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot8")), Material.getMaterial(getConfig().getString("tool.diamondaxe.crafting.slot9")));
		}
		
		// Battery Craft
		if(getConfig().getBoolean("battery.stage1.allow")){
			// The second argument is a fixed, already coloured roman numeral, one per stage (§2 I,
			// §a II, §6 III, §e IV, §c V); unlike the name it is not read from config. maxenergy
			// is passed as text.
			onrecbattery(getConfig().getString("battery.stage1.name").replace("&", "§"), "§2§lI", getConfig().getString("battery.stage1.maxenergy"), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot1")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot2")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot4")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot5")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot6")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot8")), Material.getMaterial(getConfig().getString("battery.stage1.crafting.slot9")));
		}
		// Stage 2 battery, numeral §a§lII.
		if(getConfig().getBoolean("battery.stage2.allow")){
			onrecbattery(getConfig().getString("battery.stage2.name").replace("&", "§"), "§a§lII", getConfig().getString("battery.stage2.maxenergy"), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot1")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot2")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot4")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot5")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot6")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot8")), Material.getMaterial(getConfig().getString("battery.stage2.crafting.slot9")));
		}
		// Stage 3 battery, numeral §6§lIII.
		if(getConfig().getBoolean("battery.stage3.allow")){
			onrecbattery(getConfig().getString("battery.stage3.name").replace("&", "§"), "§6§lIII", getConfig().getString("battery.stage3.maxenergy"), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot1")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot2")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot4")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot5")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot6")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot8")), Material.getMaterial(getConfig().getString("battery.stage3.crafting.slot9")));
		}
		// Stage 4 battery, numeral §e§lIV.
		if(getConfig().getBoolean("battery.stage4.allow")){
			onrecbattery(getConfig().getString("battery.stage4.name").replace("&", "§"), "§e§lIV", getConfig().getString("battery.stage4.maxenergy"), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot1")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot2")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot4")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot5")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot6")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot8")), Material.getMaterial(getConfig().getString("battery.stage4.crafting.slot9")));
		}
		// Stage 5 battery, numeral §c§lV.
		if(getConfig().getBoolean("battery.stage5.allow")){
			onrecbattery(getConfig().getString("battery.stage5.name").replace("&", "§"), "§c§lV", getConfig().getString("battery.stage5.maxenergy"), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot1")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot2")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot4")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot5")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot6")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot8")), Material.getMaterial(getConfig().getString("battery.stage5.crafting.slot9")));
		}
		// Furnace Craft
		if(getConfig().getBoolean("furnace.stage1.allow")){
			// burningprocess is passed as text for the loader's lore; the same key is read again
			// as an int when furnacespeed is filled below.
			onbatteryloader(getConfig().getString("furnace.stage1.name").replace("&", "§"), getConfig().getString("furnace.stage1.burningprocess"), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot1")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot2")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot4")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot5")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot6")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot8")), Material.getMaterial(getConfig().getString("furnace.stage1.crafting.slot9")));
		}
		if(getConfig().getBoolean("furnace.stage2.allow")){
			// Stage 2 loader registration.
			onbatteryloader(getConfig().getString("furnace.stage2.name").replace("&", "§"), getConfig().getString("furnace.stage2.burningprocess"), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot1")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot2")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot4")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot5")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot6")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot8")), Material.getMaterial(getConfig().getString("furnace.stage2.crafting.slot9")));
		}
		if(getConfig().getBoolean("furnace.stage3.allow")){
			// Stage 3 loader registration.
			onbatteryloader(getConfig().getString("furnace.stage3.name").replace("&", "§"), getConfig().getString("furnace.stage3.burningprocess"), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot1")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot2")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot4")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot5")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot6")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot8")), Material.getMaterial(getConfig().getString("furnace.stage3.crafting.slot9")));
		}
		if(getConfig().getBoolean("furnace.stage4.allow")){
			// Stage 4 loader registration.
			onbatteryloader(getConfig().getString("furnace.stage4.name").replace("&", "§"), getConfig().getString("furnace.stage4.burningprocess"), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot1")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot2")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot4")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot5")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot6")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot8")), Material.getMaterial(getConfig().getString("furnace.stage4.crafting.slot9")));
		}
		if(getConfig().getBoolean("furnace.stage5.allow")){
			// Stage 5 loader registration.
			onbatteryloader(getConfig().getString("furnace.stage5.name").replace("&", "§"), getConfig().getString("furnace.stage5.burningprocess"), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot1")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot2")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot3")), 
			Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot4")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot5")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot6")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot7")), 
			Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot8")), Material.getMaterial(getConfig().getString("furnace.stage5.crafting.slot9")));
		}
		
		// A smelting recipe whose input and output are both flint and steel. It is registered on
		// every enable, outside any allow check, and its input is the same item type the batteries
		// are made from.
		FurnaceRecipe furnacerec = new FurnaceRecipe(new ItemStack(Material.FLINT_AND_STEEL),Material.FLINT_AND_STEEL);
		getServer().addRecipe(furnacerec);
		
		// Each key is built with the same & → § replacement that the loader's display name gets in
		// onbatteryloader, so a crafted loader's name matches its entry here; stage 1 with the
		// built-in config gives "§c§lBatteryloader §a§lI" → 10.
		furnacespeed.put(getConfig().getString("furnace.stage1.name").replace("&", "§"), getConfig().getInt("furnace.stage1.burningprocess"));
		furnacespeed.put(getConfig().getString("furnace.stage2.name").replace("&", "§"), getConfig().getInt("furnace.stage2.burningprocess"));
		furnacespeed.put(getConfig().getString("furnace.stage3.name").replace("&", "§"), getConfig().getInt("furnace.stage3.burningprocess"));
		furnacespeed.put(getConfig().getString("furnace.stage4.name").replace("&", "§"), getConfig().getInt("furnace.stage4.burningprocess"));
		// Entries are put for all five stages regardless of their allow flag, so a loader whose
		// recipe is switched off still has a speed here.
		furnacespeed.put(getConfig().getString("furnace.stage5.name").replace("&", "§"), getConfig().getInt("furnace.stage5.burningprocess"));
		
	}
	
	/**
	 * Called once from onEnable before the snapshot is taken, so the snapshot and the restore loop
	 * see any defaults this step adds.
	 */
	public void loadConfig(){
		// copyDefaults(true) makes defaults attached to the configuration be written out by the
		// next save.
		getConfig().options().copyDefaults(true);
		// Writes the file right away, so config.yml exists in the data folder before the rest of
		// onEnable reads and changes it.
		saveConfig();
	}
	
	
	// Craftings 
	public void onrectool(Material mat, String name, Integer consum, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6,Material slot7, Material slot8, Material slot9) {
		// zeug erstellen
		ItemStack is = new ItemStack(mat);
		// addUnsafeEnchantment accepts level 6 of DIG_SPEED, above that enchantment's normal
		// maximum of 5. It is added before getItemMeta, so the meta taken next already holds it
		// and setItemMeta at the end keeps it; added between those two calls it would be
		// overwritten.
		is.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
		// getItemMeta returns a copy, so none of the changes below show on the stack until
		// setItemMeta writes the copy back.
		ItemMeta im = is.getItemMeta();
		
		List<String> lore = new ArrayList<>();
		// For consum 10 this line reads "§7Verbrauch: §e10§a↯"; it is the only place the
		// consumption value ends up on the item.
		lore.add("§7Verbrauch: §e"+consum+"§a↯");
		
		// Unbreakable is set through the spigot() part of the meta; HIDE_UNBREAKABLE then keeps
		// the Unbreakable line out of the tooltip.
		im.spigot().setUnbreakable(true);
		im.setLore(lore); // verbrauch lore
		im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		// HIDE_ATTRIBUTES hides the tool's attribute lines and HIDE_ENCHANTS the Efficiency line,
		// so the tooltip shows just the name and the lore, while the enchantment still works and
		// its glint still shows.
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		// name arrives with & already replaced by §, so its colour codes render as they are.
		im.setDisplayName(name); // setze displayname
		
		// Writes the copy back; this has to come after every meta change above and before the
		// recipe is built from is.
		is.setItemMeta(im); // setze meta
		
		
		// The prepared stack becomes the recipe's result, so each craft yields the enchanted,
		// named, unbreakable tool.
		ShapedRecipe batterytool = new ShapedRecipe(is);
		batterytool.shape("ABC", "DEF", "GHI");

			batterytool.setIngredient('A', slot1);
			batterytool.setIngredient('B', slot2);
			batterytool.setIngredient('C', slot3);
			batterytool.setIngredient('D', slot4);
			batterytool.setIngredient('E', slot5);
			batterytool.setIngredient('F', slot6);
			batterytool.setIngredient('G', slot7);
			batterytool.setIngredient('H', slot8);
			batterytool.setIngredient('I', slot9);
			
		// Every allowed tool entry adds exactly one recipe per enable; nothing in this class
		// removes recipes.
		Bukkit.getServer().addRecipe(batterytool);


		
	}
	// Craftings
	public void onrecbattery(String displayname, String stufe, String maxenergy, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6, Material slot7, Material slot8, Material slot9) {
		// Every battery stage yields a flint and steel; stages differ only in name, lore text and
		// the values read from config.
		ItemStack is = new ItemStack(Material.FLINT_AND_STEEL);
		// DAMAGE_ARTHROPODS at level 6 on a flint and steel; HIDE_ENCHANTS hides its text line, so
		// its glint is what stays visible. It is added before getItemMeta for the same reason as
		// in onrectool.
		is.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 6);
		ItemMeta im = is.getItemMeta();
		
		// Unbreakable, with the Unbreakable line hidden by the flag below.
		im.spigot().setUnbreakable(true);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		
		// displayname arrives with & already turned into §.
		im.setDisplayName(displayname);
		
		List<String> lore = new ArrayList<>();
		// stufe arrives already coloured, for example "§2§lI" for stage 1, so this line becomes
		// "§7§lStufe: §2§lI".
		lore.add("§7§lStufe: "+stufe);
		// maxenergy fills both sides of current over maximum, so a freshly crafted battery reads
		// full; stage 1 gives "§7§lEnergy: §e§l250§7§l/§2§l250".
		lore.add("§7§lEnergy: §e§l"+maxenergy+"§7§l/"+"§2§l"+maxenergy);
		im.setLore(lore); // stufe / energy lore
		
		// Writes the edited meta copy back before the stack is used as the recipe result.
		is.setItemMeta(im); // setze meta
		
		
		ShapedRecipe battery = new ShapedRecipe(is);
		battery.shape("ABC", "DEF", "GHI");

			battery.setIngredient('A', slot1);
			battery.setIngredient('B', slot2);
			battery.setIngredient('C', slot3);
			battery.setIngredient('D', slot4);
			battery.setIngredient('E', slot5);
			battery.setIngredient('F', slot6);
			battery.setIngredient('G', slot7);
			battery.setIngredient('H', slot8);
			battery.setIngredient('I', slot9);
			
		// One recipe per allowed battery stage, added each time the plugin is enabled.
		Bukkit.getServer().addRecipe(battery);


		
	}
	// Craftings
	public void onbatteryloader(String displayname, String speed, Material slot1, Material slot2, Material slot3, Material slot4, Material slot5, Material slot6, Material slot7, Material slot8, Material slot9) {
		// zeug erstellen
		ItemStack is = new ItemStack(Material.FURNACE);
		// ARROW_KNOCKBACK at level 6 on the furnace item; HIDE_ENCHANTS below keeps it out of the
		// tooltip. It is set before getItemMeta so the meta copy holds it.
		is.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 6);
		ItemMeta im = is.getItemMeta();
		
		// Same hidden unbreakable setup as the tools, with attributes and enchantments hidden as
		// well.
		im.spigot().setUnbreakable(true);
		im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		
		List<String> lore = new ArrayList<>();
		// For speed "10" this reads "§7§lSpeed: §b§l10§a↯§7§l/§e§lBrennvorgang".
		lore.add("§7§lSpeed: §b§l"+speed+"§a↯§7§l/§e§lBrennvorgang");
		im.setLore(lore);
		
		// This display name is the key under which onEnable stores the stage's speed in
		// furnacespeed. Setting it after the lore changes nothing, because both reach the item
		// only at setItemMeta.
		im.setDisplayName(displayname); // setze displayname
		
		// Writes the edited meta copy back before the stack becomes the recipe result.
		is.setItemMeta(im); // setze meta
		
		
		ShapedRecipe batteryloader = new ShapedRecipe(is);
		// Same nine-letter layout: the furnace in slot5 sits under E, the centre cell.
		batteryloader.shape("ABC", "DEF", "GHI");

			batteryloader.setIngredient('A', slot1);
			batteryloader.setIngredient('B', slot2);
			batteryloader.setIngredient('C', slot3);
			batteryloader.setIngredient('D', slot4);
			batteryloader.setIngredient('E', slot5);
			batteryloader.setIngredient('F', slot6);
			batteryloader.setIngredient('G', slot7);
			batteryloader.setIngredient('H', slot8);
			batteryloader.setIngredient('I', slot9);
			
		// One recipe per allowed loader stage, added each time the plugin is enabled.
		Bukkit.getServer().addRecipe(batteryloader);


		
	}

}
