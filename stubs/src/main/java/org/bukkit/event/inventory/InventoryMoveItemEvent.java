// Stand-in for the Bukkit API: a block such as a hopper moves an item between inventories.
package org.bukkit.event.inventory;

import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryMoveItemEvent extends CancellableEvent {

	private final ItemStack item;
	private final Inventory destination;

	public InventoryMoveItemEvent(ItemStack item, Inventory destination) {
		this.item = item;
		this.destination = destination;
	}

	public ItemStack getItem() {
		return item;
	}

	public Inventory getDestination() {
		return destination;
	}
}
