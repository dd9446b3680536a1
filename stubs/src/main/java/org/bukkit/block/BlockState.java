// Stand-in for the Bukkit API: the state of one block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class BlockState {

	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public World getWorld() {
		return block.getWorld();
	}
}
