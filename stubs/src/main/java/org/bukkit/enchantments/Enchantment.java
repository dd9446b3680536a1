// Stand-in for the Bukkit API: the enchantments that the plug-ins put on their items.
package org.bukkit.enchantments;

public enum Enchantment {
	DIG_SPEED, DAMAGE_ARTHROPODS, ARROW_KNOCKBACK, FIRE_ASPECT
}
