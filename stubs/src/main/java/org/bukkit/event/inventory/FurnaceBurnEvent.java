// Stand-in for the Bukkit API: a furnace is about to burn fuel for what it smelts.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.CancellableEvent;

public class FurnaceBurnEvent extends CancellableEvent {

	private final Block furnace;

	public FurnaceBurnEvent(Block furnace) {
		this.furnace = furnace;
	}

	public Block getBlock() {
		return furnace;
	}
}
