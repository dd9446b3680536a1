// Stand-in for the Bukkit API: a furnace's three slots (smelting, fuel, result), titled with the
// furnace's custom name or, unnamed, the plain default title.
package org.bukkit.inventory;

import org.bukkit.block.Furnace;
import org.bukkit.event.inventory.InventoryType;

public class FurnaceInventory extends Inventory {

	private final Furnace furnace;

	public FurnaceInventory(Furnace furnace) {
		super(furnace, InventoryType.FURNACE, 3, null);
		this.furnace = furnace;
	}

	@Override
	public String getTitle() {
		String name = furnace.getCustomName();
		return name != null ? name : InventoryType.FURNACE.getDefaultTitle();
	}

	public ItemStack getSmelting() {
		return getItem(0);
	}
}
