// Stand-in for the Bukkit API: a click on a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {

	private final HumanEntity whoClicked;
	private final Inventory clickedInventory;
	private final int slot;
	private final InventoryAction action;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/** The item in the clicked slot, null for an empty one. */
	public ItemStack getCurrentItem() {
		return clickedInventory.getItem(slot);
	}

	public int getSlot() {
		return slot;
	}

	public InventoryAction getAction() {
		return action;
	}
}
