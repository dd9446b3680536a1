// Stand-in for the Bukkit API: a mob spawner's state; a new spawner spawns pigs.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {

	private EntityType spawnedType = EntityType.PIG;

	CreatureSpawner(Block block) {
		super(block);
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}

	/** As on a server, a spawner takes no null type. */
	public void setSpawnedType(EntityType type) {
		if (type == null) {
			throw new IllegalArgumentException("A spawner needs a creature type");
		}
		spawnedType = type;
	}
}
