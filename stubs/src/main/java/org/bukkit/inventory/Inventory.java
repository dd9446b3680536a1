// Stand-in for the Bukkit API: an inventory of slots. Its contents are the live stacks, so a
// change to one stays in the inventory; an empty slot holds null.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryHolder holder;
	private final InventoryType type;
	private final ItemStack[] items;
	private final String title;

	public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
		this.holder = holder;
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return getTitle();
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/** Puts item into the slot; air empties it. */
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item;
	}
}
