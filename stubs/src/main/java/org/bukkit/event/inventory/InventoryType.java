// Stand-in for the Bukkit API: the kinds of inventory, with their default titles.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST("Chest"), FURNACE("Furnace"), PLAYER("Player");

	private final String defaultTitle;

	InventoryType(String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}
}
