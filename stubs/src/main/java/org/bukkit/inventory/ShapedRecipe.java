// Stand-in for the Bukkit API: a crafting recipe whose shape rows name ingredients by letter.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();
	private String[] shape = new String[0];

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape.clone();
		return this;
	}

	/**
	 * Any key is stored here, even one that does not appear in the shape, whereas Bukkit throws
	 * for such a key.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public String[] getShape() {
		return shape.clone();
	}

	public Map<Character, Material> getIngredientMap() {
		return new HashMap<Character, Material>(ingredients);
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
