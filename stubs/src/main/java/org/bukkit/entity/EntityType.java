// Stand-in for the Bukkit API: the creature types that a spawner can spawn.
package org.bukkit.entity;

public enum EntityType {
	PIG, COW, SHEEP, CHICKEN, ZOMBIE, SKELETON, SPIDER, CREEPER, BLAZE
}
