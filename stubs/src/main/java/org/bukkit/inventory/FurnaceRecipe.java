// Stand-in for the Bukkit API: a smelting recipe from one material to a result.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {

	private final ItemStack result;
	private final Material input;

	public FurnaceRecipe(ItemStack result, Material input) {
		this.result = result.clone();
		this.input = input;
	}

	public ItemStack getInput() {
		return new ItemStack(input);
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
