// Stand-in for the Bukkit API: a player, who keeps the messages it was sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;

public class Player extends HumanEntity {

	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private boolean op;
	private boolean sneaking;
	private int inventoryUpdates;

	public Player(Location location) {
		super(location);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** True for a granted node, and for an op, as for nodes that no plug-in declares. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	/** Sends the inventory to the client; here it is only counted. */
	public void updateInventory() {
		inventoryUpdates++;
	}

	public int getInventoryUpdates() {
		return inventoryUpdates;
	}
}
