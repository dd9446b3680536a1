/*
 * Lets a player pick a creature type for a spawner from a menu inventory whose name equals the
 * configured inventory name. A click on one of the first nine slots looks up the spawner stored
 * for the player in plugin.spawner and reads that slot's creature type from the config. It then
 * applies the type, closes the menu and sends the configured confirmation. Closing the menu
 * removes the player's entry, so the entry has to be stored before the menu opens.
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
	 * Gives access to both the config and the shared spawner lookup keyed by player.
	 */
	Spawner plugin;

	public InventoryClickListener(Spawner plugin) {
		this.plugin = plugin;
	}
	
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onklickinv(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// A click with no item under the cursor ends here, before the clicked inventory is read.
		if(e.getCurrentItem() == null){
			return;
		}
		
		if(e.getClickedInventory().getTitle() != null){
		
		// Appending "" turns the config value into a String, so a missing key compares against
		// "null". Cancelling stops the player from moving the menu items.
		if(e.getClickedInventory().getName().equals(plugin.getConfig().get("Config.translation.inventoryname") + "")){
			e.setCancelled(true);
			
			// Slots are zero-based but config keys are one-based: slot 0 reads slot1 and slot 8
			// reads slot9.
			if(e.getSlot() == 0){
				// The spawner is fetched before closeInventory, because closing runs onclose and
				// removes this entry.
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				
				try{
					 // valueOf needs the exact enum constant name, for example "ZOMBIE". A missing
					 // key gives "null", which throws and leaves the spawner unchanged.
					 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				// Closing the menu fires InventoryCloseEvent, so onclose clears the player's
				// stored spawner right after the type is set.
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 1){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
					 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 2){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 3){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 4){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 5){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 6){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 7){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				return;
			}else if(e.getSlot() == 8){
				CreatureSpawner cs = plugin.spawner.get(p);
				EntityType type = null;
				try{
				 type = EntityType.valueOf(plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp") +"");
				}catch(Exception ex){
					p.sendMessage("Error wrong Entitytype");
					return;
				}
				cs.setSpawnedType(type);
				p.closeInventory();
				p.sendMessage(plugin.getConfig().get("Config.translation.spawnerischanged") +"");
				// Clicks on slots beyond 8 in the menu are still cancelled but change nothing.
				return;
			}
		}
		}
	}
	
	/**
	 * Runs at default priority and only forgets which spawner the player was editing.
	 */
	@EventHandler
	public void onclose(InventoryCloseEvent e){
		Player p = (Player) e.getPlayer();
		// Guards the equals call below against an unnamed inventory.
		if(e.getInventory().getName() == null){
			return;
		}
		if(e.getInventory().getName().equals(plugin.getConfig().get("Config.translation.inventoryname") + "")){
			
			// After this, a new menu session needs a fresh entry for the player.
			plugin.spawner.remove(p);
			
		}
		
	}
	
}
