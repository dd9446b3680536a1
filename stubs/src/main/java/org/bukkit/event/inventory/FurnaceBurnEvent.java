// Stand-in for the Bukkit API: a furnace is about to burn fuel for what it smelts.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FurnaceBurnEvent extends Event implements Cancellable {

	private final Block furnace;
	private boolean cancelled;

	public FurnaceBurnEvent(Block furnace) {
		this.furnace = furnace;
	}

	public Block getBlock() {
		return furnace;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
