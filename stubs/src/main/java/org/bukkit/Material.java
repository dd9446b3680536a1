// Stand-in for the Bukkit API: the materials that the plug-ins, their configs and the host name.
package org.bukkit;

public enum Material {
	AIR, STONE, FURNACE, BURNING_FURNACE, MOB_SPAWNER, FLINT_AND_STEEL, MONSTER_EGG,
	OBSIDIAN, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD,
	WOOD_SPADE, STONE_SPADE, IRON_SPADE, GOLD_SPADE, DIAMOND_SPADE,
	WOOD_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLD_PICKAXE, DIAMOND_PICKAXE,
	WOOD_AXE, STONE_AXE, IRON_AXE, GOLD_AXE, DIAMOND_AXE;

	/** The material of that exact name, or null for an unknown name. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
