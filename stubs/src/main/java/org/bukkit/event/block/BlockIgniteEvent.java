// Stand-in for the Bukkit API: a block is set on fire.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event implements Cancellable {

	private final Block block;
	private final IgniteCause cause;
	private final Player player;
	private boolean cancelled;

	public BlockIgniteEvent(Block block, IgniteCause cause, Player player) {
		this.block = block;
		this.cause = cause;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public IgniteCause getCause() {
		return cause;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum IgniteCause {
		FLINT_AND_STEEL, SPREAD
	}
}
