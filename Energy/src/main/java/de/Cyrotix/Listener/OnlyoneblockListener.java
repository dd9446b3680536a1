/*
 * Keeps a player to one battery item, where a battery is any item with lore and a display name
 * equal to one of five configured stage names. Picking up a battery while already carrying one is
 * cancelled. Item moves into a player inventory that already holds one are cancelled with a
 * message. When an inventory closes, every battery but one is dropped near the player and its slot
 * is emptied.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Energy.Energy;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Each handler re-reads the battery names from the plugin configuration, converting '&' to '§'
 * before comparing.
 */
public class OnlyoneblockListener implements Listener {
	
	Energy plugin;
	public OnlyoneblockListener(Energy plugin){
	this.plugin = plugin;	
	}
	
	
	@EventHandler
	public void onpickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(!(p.getInventory().getContents().length == 0)){
			// The contents array holds one entry per slot, with empty slots as null, so each slot
			// is examined.
			for(ItemStack is: p.getInventory().getContents()){
				if(is != null && is.hasItemMeta() && is.getItemMeta().hasLore() && (is.getItemMeta().hasDisplayName() && (is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")))) && e.getItem().getItemStack().hasItemMeta() && e.getItem().getItemStack().getItemMeta().hasLore() && (e.getItem().getItemStack().getItemMeta().hasDisplayName() && (e.getItem().getItemStack().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || e.getItem().getItemStack().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || e.getItem().getItemStack().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || e.getItem().getItemStack().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || e.getItem().getItemStack().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§"))))){
					e.setCancelled(true);
				}
			}
		}
	}
	
	/**
	 * Applies only to moves into a player inventory. Moving a battery into an inventory that
	 * already holds one is cancelled; like the held item, the moved one needs lore and a battery name.
	 */
	@EventHandler
	public void onmove(InventoryMoveItemEvent e){
		// Moves into any inventory type other than PLAYER are left alone.
		if(!(e.getDestination().getType() == InventoryType.PLAYER))return;
		if(!(e.getDestination().getContents().length == 0)){
			for(ItemStack is: e.getDestination().getContents()){
				if(is != null && is.hasItemMeta() && is.getItemMeta().hasLore() && (is.getItemMeta().hasDisplayName() && (is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")))) && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasLore() && (e.getItem().getItemMeta().hasDisplayName() && (e.getItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || e.getItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || e.getItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || e.getItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || e.getItem().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§"))))){
					// The destination has type PLAYER, which is what the cast of its holder to
					// Player rests on; the message is sent once for each matching battery found.
					Player p = (Player) e.getDestination().getHolder();
					e.setCancelled(true);
					p.sendMessage("§aDu kannst nur 1 Battery im Inventar haben.");
				}
			}
		}
	}
	
	@EventHandler
	public void onclose(InventoryCloseEvent e){
		// Only the closing player's own inventory is scanned, whatever inventory was closed.
		Player p = (Player) e.getPlayer();
		HashMap<Integer, ItemStack> stack = new HashMap<Integer, ItemStack>();
		// Slots are walked by index so each battery is stored under its slot number, which the
		// drop step needs to clear that slot.
		for(int i = 0; i < e.getPlayer().getInventory().getSize(); i++){
			ItemStack is = p.getInventory().getItem(i);
			if(is != null && is.hasItemMeta() && is.getItemMeta().hasLore() && (is.getItemMeta().hasDisplayName() && (is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§"))))){
				stack.put(i, is);
			}
		}
		// Zero or one battery needs no action.
		if(stack.size() <= 1)return;
		// One battery is kept: the one whose slot comes first in the map's iteration order. With
		// batteries in slots 3 and 8, one entry is removed and the other is dropped.
		stack.remove(stack.keySet().toArray()[0]);
		if(stack.size() <= 0)return;		
		for(int i = 0; i < stack.size(); i++){
			// keySet and values of the same unmodified map iterate in the same order, so index i
			// pairs each dropped item with its slot. Drops land one block up and one block along z
			// from the player.
			Bukkit.getWorld(e.getPlayer().getLocation().getWorld().getName()).dropItemNaturally(e.getPlayer().getLocation().add(0, 1, 1), (ItemStack) stack.values().toArray()[i]);
			// The slot is set to air after the drop, so the battery leaves the inventory instead
			// of existing both there and on the ground.
			ItemStack air = new ItemStack(Material.AIR);
			p.getInventory().setItem((Integer) stack.keySet().toArray()[i], air);			
			p.updateInventory();
		}
		stack.clear();
		return;
	}

	
}
