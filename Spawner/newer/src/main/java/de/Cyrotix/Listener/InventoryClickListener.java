/*
 * Lets a player retype a creature spawner from a configured chest menu. Clicks inside an inventory
 * whose name matches the configured title are cancelled, and a click on slots 0 to 8 reads an
 * entity type name from the config and applies it to the spawner stored for that player in the
 * plugin's spawner map. Closing that menu removes the player's map entry, so an entry must exist
 * while the menu is open.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Spawner.Spawner;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryClickListener implements Listener {
	
	/**
	 * Gives access to the plugin config and to the shared spawner map, which is keyed by Player.
	 */
	Spawner plugin;

	public InventoryClickListener(Spawner plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * HIGHEST priority runs this handler after lower-priority handlers, so its cancellation
	 * overrides what they decided.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onklickinv(InventoryClickEvent e) {
		// The cast assumes the clicker is a Player.
		Player p = (Player) e.getWhoClicked();
		// The menu is recognised only by its name: the configured title has "&" replaced by "§",
		// so "&6Spawner" is compared as "§6Spawner". A click on an empty slot, where the current
		// item is null, is not cancelled.
		if (e.getCurrentItem() !=null && e.getClickedInventory().getTitle() !=null && e.getClickedInventory().getName().equals(plugin.getConfig().get("Config.translation.inventoryname").toString().replace("&", "§"))) {
			// Cancelling keeps menu items from being taken or moved.
			e.setCancelled(true);
			// Slot indexes start at 0 while config keys start at 1, so slot 0 reads "slot1" and
			// slot 8 reads "slot9". Other slots are cancelled but change nothing.
			if (e.getSlot() == 0) {
				// Looks up the spawner that was stored for this player before the menu opened.
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					// The config value must be an EntityType constant name such as "ZOMBIE", since
					// valueOf is case-sensitive. An unknown name sends the player an error
					// message and leaves the spawner and the menu as they are.
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					// This error text is fixed and not read from the translation section.
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				// The spawner is changed before the menu closes, because closing fires onclose,
				// which removes the player's map entry.
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			// Same steps as slot 0, using the "slot2" key.
			if (e.getSlot() == 1) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 2) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 3) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 4) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 5) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 6) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			if (e.getSlot() == 7) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			// Slot 8 is the last slot handled; its type comes from the "slot9" key.
			if (e.getSlot() == 8) {
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try {
					type=EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp").toString().replace("&", "§"));
				} catch (Exception e2) {
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged").toString().replace("&", "§"));
				return;
			}
			
		}
	}
	/**
	 * Runs for every inventory close but acts only when the name matches the menu title.
	 */
	@EventHandler()
	public void onclose(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();
		// Checking for null first keeps equals from being called on a missing name.
		if (e.getInventory().getName() !=null) {
			if (e.getInventory().getName().equals(plugin.getConfig().get("Config.translation.inventoryname").toString().replace("&","§"))) {
				// Drops the player's stored spawner, so a later click in the menu finds no entry
				// for that player.
				plugin.spawner.remove(p);
			}
		}
	}
}
