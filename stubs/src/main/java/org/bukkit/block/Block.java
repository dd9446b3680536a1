// Stand-in for the Bukkit API: a block whose state is its own, so changes through getState()
// show on the block.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final Location location;
	private Material type = Material.AIR;
	private BlockState state;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		state = null;
	}

	/** A CreatureSpawner for a mob spawner, a Furnace for a furnace, lit or not, else a plain state. */
	public BlockState getState() {
		if (state == null) {
			state = type == Material.MOB_SPAWNER ? new CreatureSpawner(this)
					: type == Material.FURNACE || type == Material.BURNING_FURNACE ? new Furnace(this) : new BlockState(this);
		}
		return state;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Collection<ItemStack> getDrops() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		if (type != Material.AIR) {
			drops.add(new ItemStack(type));
		}
		return drops;
	}
}
