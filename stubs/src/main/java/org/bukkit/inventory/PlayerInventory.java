// Stand-in for the Bukkit API: a player's inventory; slot 0 is the hand.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

	public PlayerInventory(HumanEntity holder) {
		super(holder, InventoryType.PLAYER, 36, InventoryType.PLAYER.getDefaultTitle());
	}

	/** The held stack; an empty hand reads as air, as on a server. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
