// Stand-in for the Bukkit API: a furnace's state, with its inventory, times and custom name (the
// name of the furnace item it was placed from, which is its inventory's title).
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.InventoryHolder;

public class Furnace extends BlockState implements InventoryHolder {

	private final FurnaceInventory inventory = new FurnaceInventory(this);
	private short burnTime;
	private short cookTime;
	private String customName;

	Furnace(Block block) {
		super(block);
	}

	@Override
	public FurnaceInventory getInventory() {
		return inventory;
	}

	public short getBurnTime() {
		return burnTime;
	}

	public void setBurnTime(short burnTime) {
		this.burnTime = burnTime;
	}

	public void setCookTime(short cookTime) {
		this.cookTime = cookTime;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
