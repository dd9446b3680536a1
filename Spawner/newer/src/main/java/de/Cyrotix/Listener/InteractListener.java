/*
 * Opens a nine-slot menu when a permitted player sneaks and right-clicks a mob spawner block, then
 * records that spawner against the player in the plugin's map. oninteract filters the event, oninv
 * builds and fills the menu and opens it, and onitem makes each entry. Menu titles, item
 * materials, amounts, data values, names and lore come from the plugin configuration, with '&'
 * turned into '§' so colour codes work. Each of the nine entries gets one of three status lines:
 * aktiv when the player may use that slot and its configured creature matches the spawner,
 * deaktiviert when allowed but not matching, and noperms when the player lacks the slot
 * permission.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Spawner.Spawner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no state besides the plugin reference, so a fresh Inventory is built from the
 * configuration on every qualifying click rather than reused between players or clicks.
 */
public class InteractListener implements Listener {
	
	/**
	 * Source of the configuration and of the player-to-spawner map written in oninteract.
	 */
	Spawner plugin;
	/**
	 * The plugin must be non-null, since every config read and the map write go through it.
	 */
	public InteractListener(Spawner plugin) {
		this.plugin = plugin;
		
	}

	
	/**
	 * Acts only when three tests all pass: a sneaking right-click on a block, the epicspawner.use
	 * permission or op status, and a MOB_SPAWNER block; otherwise it returns without touching the
	 * event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void oninteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// With RIGHT_CLICK_BLOCK the event always carries a clicked block, so the getClickedBlock
		// calls below do not see null.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && p.isSneaking()) {
			// Op status alone is enough, even when the epicspawner.use node is not granted.
			if(p.hasPermission("epicspawner.use") || p.isOp()) {
				// The cast on the next line relies on this check, since only a spawner block's
				// state is a CreatureSpawner.
				if(e.getClickedBlock().getType() == Material.MOB_SPAWNER) {
					CreatureSpawner cs = (CreatureSpawner) e.getClickedBlock().getState();
					// 9 is the menu size; oninv writes indices 0 to 8, so this value cannot be
					// smaller.
					oninv(p, 9, cs);
					// The entry is written only after oninv has opened the menu, and it is keyed
					// by player, so it holds the spawner from that player's latest qualifying
					// click.
					plugin.spawner.put(p, cs);
					
				}
			}
		}
	}
	
	/**
	 * Builds one menu entry: mat with amount items and subid as the data value, the given display
	 * name, and a two-line lore of the shared type label plus mob, then status. Each call creates
	 * a new stack, so entries never share meta.
	 */
	public ItemStack onitem(Material mat, int amount, short subid, String name, String mob, EntityType type, String status) {
		ItemStack is = new ItemStack(mat, amount, subid);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		List<String> customLore = new ArrayList<String>();
		// The label comes from Config.translation.typtranslation and is shared by all slots, while
		// mob is the per-slot slotinfo.typtranslation text; for example a label "&7Type: " and mob
		// "Zombie" give the line "§7Type: Zombie".
		customLore.add(plugin.getConfig().get("Config.translation.typtranslation").toString().replace("&", "§")+mob);
		customLore.add(status);
		im.setLore(customLore);
		// The active entry gets a hidden enchantment so it glows
		if(customLore.contains(plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§"))) {
			// The check above compares whole lore lines with the aktiv text, so an entry glows
			// when either line equals it exactly; if deaktiviert or noperms were set to the same
			// text as aktiv, those entries would glow as well. The level flag true lets level 1 be
			// set without restriction.
			im.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
			// HIDE_ENCHANTS keeps the enchantment out of the tooltip while the item still shows
			// the shimmer.
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		// getItemMeta hands out a copy, so the name, lore and enchantment only reach the stack
		// once the meta is written back here.
		is.setItemMeta(im);
		return is;
		
	}
	
	/**
	 * Fills the menu in nine blocks of one pattern: block N writes inventory index N-1 from the
	 * Config.inventory.slotN keys creaturetyp, item.mat, item.amount, item.subid, item.name and
	 * slotinfo.typtranslation. For example, with an op player and a spawner spawning ZOMBIE, a
	 * slot whose creaturetyp is ZOMBIE shows aktiv and glows, and a slot set to SKELETON shows
	 * deaktiviert. Two slots with the same creaturetyp can both show aktiv.
	 */
	public void oninv(Player p, int slotsize, CreatureSpawner spawner) {
		// The player is the holder. Bukkit needs the size to be a multiple of 9, and index 8 is
		// filled below, so 9 is the smallest size that works. The title gets the same '&' to '§'
		// swap as the other texts.
		Inventory spawnerinv = Bukkit.createInventory(p, slotsize, plugin.getConfig().get("Config.translation.inventoryname").toString().replace("&", "§"));
		
		// Permission is tested before the creature match: without epicspawner.slot1, and without
		// op, the slot shows noperms whether or not the spawner's type matches.
		if(p.hasPermission("epicspawner.slot1") || p.isOp()) {
			// creaturetyp must be an exact EntityType constant name, such as ZOMBIE, to match the
			// spawner's type; any other name shows deaktiviert and the parse below reports it. The
			// '&' replacement there changes nothing for a valid name, since constants hold no '&'.
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp")+"")) {
				// A failed parse only sends the message and leaves type null; the item is still
				// built. Because every branch parses, a bad name repeats the message on each
				// opening of the menu, once for each slot that holds it.
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				
				// Preconditions for every slot: item.amount must be stored as an integer, since
				// the Object cast fails on a missing key (unboxing null) or on any other type;
				// item.subid must parse as a short, -32768 to 32767, or Short.valueOf throws; and
				// getMaterial gives null for an unknown material name. None of these exceptions is
				// caught here, so the menu does not open when one is thrown.
				spawnerinv.setItem(0,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot1.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot1.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot1.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot1.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				// Reached when the player may use slot 1 but the spawner spawns another type, or
				// when creaturetyp is not an exact constant name.
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				
				// Same item as in the matching branch; only the status line differs, so the entry
				// carries deaktiviert and does not glow.
				spawnerinv.setItem(0,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot1.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot1.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot1.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot1.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
			
			
		}
		else {
			// The type is still parsed here, so a bad creature name is reported even to a player
			// without the slot permission.
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// The item keeps its configured material, name and creature label; only the status
			// line tells the player the slot is locked.
			spawnerinv.setItem(0,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot1.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot1.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot1.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot1.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
			
					
		}
		
		
		
		
		
		// Slot 2 repeats the slot 1 pattern with slot2 keys and writes inventory index 1.
		if(p.hasPermission("epicspawner.slot2") || p.isOp()) {
			// The config value is turned into a string with +"", so a missing creaturetyp key
			// becomes "null" and the test fails, leading to deaktiviert rather than an exception
			// at this point.
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// For example, a spawner spawning SKELETON with slot2 creaturetyp SKELETON lands
				// here and index 1 gets the aktiv status and the glow.
				spawnerinv.setItem(1,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot2.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot2.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot2.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot2.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// In this branch and in the one below, toString on the creaturetyp key runs inside
				// the try, so a missing key is caught and reported as a wrong type too.
				spawnerinv.setItem(1,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot2.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot2.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot2.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot2.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
			
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Index 1 is written in every branch, so the slot is never left empty.
			spawnerinv.setItem(1,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot2.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot2.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot2.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot2.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
			
					
		}
		
		
		
		
		
		

		
		// Slot 3 uses the slot3 keys and writes index 2; its three branches mirror those of slot
		// 1.
		if(p.hasPermission("epicspawner.slot3") || p.isOp()) {
			// The spawner's type is read again for each slot, and each comparison is
			// case-sensitive, so "skeleton" never matches.
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// The first lore line joins the shared label with this slot's
				// slotinfo.typtranslation, and the second is aktiv.
				spawnerinv.setItem(2,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot3.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot3.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot3.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot3.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// The status here is deaktiviert; a player with permission sees which slots exist
				// but do not match this spawner.
				spawnerinv.setItem(2,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot3.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot3.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot3.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot3.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Missing translation keys make toString throw before the item is built, so each of
			// aktiv, deaktiviert and noperms must be present.
			spawnerinv.setItem(2,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot3.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot3.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot3.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot3.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
					
		}
		
		
		
		
		
		
		// Slot 4 uses the slot4 keys and writes index 3.
		if(p.hasPermission("epicspawner.slot4") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Three status texts are read per slot, but only the matching branch's one reaches
				// the lore.
				spawnerinv.setItem(3,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot4.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot4.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot4.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot4.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Reached when slot4's creature differs from the spawner's type.
				spawnerinv.setItem(3,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot4.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot4.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot4.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot4.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot: noperms status, same item otherwise.
			spawnerinv.setItem(3,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot4.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot4.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot4.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot4.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
		
					
		}
		
		
		
		
		
		

		
		// Slot 5 uses the slot5 keys and writes index 4, the middle of the nine-slot row.
		if(p.hasPermission("epicspawner.slot5") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// For example, a spawner spawning PIG with slot5 creaturetyp PIG places the
				// glowing aktiv entry at index 4.
				spawnerinv.setItem(4,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot5.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot5.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot5.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot5.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Reached when slot5's creature differs from the spawner's type.
				spawnerinv.setItem(4,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot5.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot5.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot5.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot5.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot for players lacking epicspawner.slot5 who are not op.
			spawnerinv.setItem(4,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot5.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot5.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot5.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot5.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
					
		}
		
		
		
		
		
		
		
		// Slot 6 uses the slot6 keys and writes index 5.
		if(p.hasPermission("epicspawner.slot6") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Item name and type label come from slot6, the status from the shared translation
				// keys.
				spawnerinv.setItem(5,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot6.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot6.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot6.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot6.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Reached when slot6's creature differs from the spawner's type.
				spawnerinv.setItem(5,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot6.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot6.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot6.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot6.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot: noperms status.
			spawnerinv.setItem(5,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot6.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot6.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot6.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot6.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
		
					
		}
		
		
		
		
		
		

		
		// Slot 7 uses the slot7 keys and writes index 6.
		if(p.hasPermission("epicspawner.slot7") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Active entry for slot 7, glowing through onitem.
				spawnerinv.setItem(6,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot7.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot7.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot7.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot7.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Reached when slot7's creature differs from the spawner's type.
				spawnerinv.setItem(6,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot7.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot7.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot7.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot7.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot: noperms status.
			spawnerinv.setItem(6,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot7.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot7.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot7.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot7.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
					
		}
		
		
		
		
		
		
		// Slot 8 uses the slot8 keys and writes index 7.
		if(p.hasPermission("epicspawner.slot8") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Active entry for slot 8.
				spawnerinv.setItem(7,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot8.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot8.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot8.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot8.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Reached when slot8's creature differs from the spawner's type.
				spawnerinv.setItem(7,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot8.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot8.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot8.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot8.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	// Parses the raw value with +"" and without the '&' swap; for a valid constant
	        	// name the result is the same as in the other branches, and a missing key yields
	        	// "null", which fails the parse and sends the message.
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp")+"");
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot: noperms status at index 7.
			spawnerinv.setItem(7,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot8.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot8.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot8.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot8.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
		
					
		}
		
		
		
		
		
		// Slot 9 uses the slot9 keys and writes index 8, the last index, which is why the menu
		// needs at least nine slots.
		if(p.hasPermission("epicspawner.slot9") || p.isOp()) {
			if(spawner.getSpawnedType().name().equals(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp")+"")) {
				EntityType type = null;
	        	try {
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp").toString().replace("&", "§"));
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Active entry for slot 9.
				spawnerinv.setItem(8,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot9.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot9.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot9.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot9.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.aktiv").toString().replace("&", "§")));
				
						
				
			}
			else {
				EntityType type = null;
	        	try {
		        	// Like the slot 8 locked branch, this parse uses +"" without the '&' swap, so
		        	// a missing key is reported through the message instead of throwing on
		        	// toString.
		        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp")+"");
	        	}catch(Exception ex) {
	        		p.sendMessage("Error wrong Entitytype");
	        	}
				// Status deaktiviert at index 8.
				spawnerinv.setItem(8,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot9.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot9.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot9.item.subid")+""), 
						plugin.getConfig().get("Config.inventory.slot9.item.name").toString().replace("&", "§"),
						plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation").toString().replace("&", "§"),
						type,
						plugin.getConfig().get("Config.translation.deaktiviert").toString().replace("&", "§")));
			}
		}
		else{
			EntityType type = null;
        	try {
	        	type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp").toString().replace("&", "§"));
        	}catch(Exception ex) {
        		p.sendMessage("Error wrong Entitytype");
        	}
			// Locked slot: noperms status at index 8.
			spawnerinv.setItem(8,onitem(Material.getMaterial(plugin.getConfig().get("Config.inventory.slot9.item.mat")+""),(int)plugin.getConfig().get("Config.inventory.slot9.item.amount"), Short.valueOf(plugin.getConfig().get("Config.inventory.slot9.item.subid")+""), 
					plugin.getConfig().get("Config.inventory.slot9.item.name").toString().replace("&", "§"),
					plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation").toString().replace("&", "§"),
					type,
					plugin.getConfig().get("Config.translation.noperms").toString().replace("&", "§")));
					
		}
		// Opened only after all nine entries are set; an exception in any block above stops before
		// this line, so the player sees no half-built menu.
		p.openInventory(spawnerinv);
	}
	
}
