// Stand-in for the Bukkit API: a world of blocks that keeps the items dropped into it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Item> droppedItems = new ArrayList<Item>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The block at x, y, z; air until the host sets its type. */
	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(new Location(this, x, y, z)));
		}
		return blocks.get(key);
	}

	public Item dropItem(Location location, ItemStack item) {
		Item dropped = new Item(item);
		droppedItems.add(dropped);
		return dropped;
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		return dropItem(location, item);
	}

	public List<Item> getDroppedItems() {
		return droppedItems;
	}
}
