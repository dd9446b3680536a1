// Stand-in for the Bukkit API: what a click in an inventory does.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PICKUP_SOME, PICKUP_HALF, PICKUP_ONE, MOVE_TO_OTHER_INVENTORY
}
