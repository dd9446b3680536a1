/*
 * Charges energy for breaking blocks with named tools and pays it from a battery item in the
 * player's inventory. onbreak goes on only when the held item's display name equals one of the
 * fifteen configured tool names (wood, stone, iron, gold and diamond spade, pickaxe and axe). It
 * then reads the cost from the tool's first lore line and hands off to onbattery for the held
 * material. onbattery finds a battery whose second lore line shows enough energy, writes the
 * reduced value back into that lore, and otherwise cancels the break. After a paid furnace break,
 * when the furnace inventory carries a configured stage name, the block becomes air and a named
 * furnace item with speed lore is dropped in its place.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Energy.Energy;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Listens for block breaks; every name it compares against is read from the plugin's configuration
 * on each event, so config edits apply without rebuilding any cached state.
 */
public class BlockbreakListener implements Listener{

	/**
	 * Source of the configuration that holds the tool, battery and furnace stage names and furnace
	 * speeds.
	 */
	Energy plugin;
	public BlockbreakListener(Energy plugin){
		this.plugin = plugin;
	}


	/**
	 * Items without meta or without a display name fail the first test, and nothing here touches
	 * the event, so the break goes ahead as usual.
	 */
	@EventHandler
	public void onbreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if (p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()){
			// Config values use '&' as the color marker, while display names carry '§', so each
			// configured name is converted before comparing; a config value "&6Drill" matches a
			// display name "§6Drill".
			if(p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.woodspade.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.stonespade.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.ironspade.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.goldspade.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.diamondspade.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.woodpickaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.stonepickaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.ironpickaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.goldpickaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.diamondpickaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.woodaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.stoneaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.ironaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.goldaxe.name").replace("&", "§")) ||
					p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("tool.diamondaxe.name").replace("&", "§"))) {

		List<String> lor = p.getItemInHand().getItemMeta().getLore();
		String lore1 = lor.get(0).replace("§7Verbrauch: §e", "");
		String lore2 = lore1.replace("§a↯", "");
		int consum = Integer.parseInt(lore2);

		// Only the branch for the held material can match, and it passes that material's
		// configured name; onbattery checks the name again, so it acts only when the held name
		// belongs to the held material.
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.WOOD_SPADE)){
			onbattery(e, p, plugin.getConfig().getString("tool.woodspade.name").replace("&", "§"), Material.WOOD_SPADE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.STONE_SPADE)){
			onbattery(e, p, plugin.getConfig().getString("tool.stonespade.name").replace("&", "§"), Material.STONE_SPADE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.IRON_SPADE)){
			onbattery(e, p, plugin.getConfig().getString("tool.ironspade.name").replace("&", "§"), Material.IRON_SPADE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.GOLD_SPADE)){
			onbattery(e, p, plugin.getConfig().getString("tool.goldspade.name").replace("&", "§"), Material.GOLD_SPADE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.DIAMOND_SPADE)){
			onbattery(e, p, plugin.getConfig().getString("tool.diamondspade.name").replace("&", "§"), Material.DIAMOND_SPADE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.WOOD_PICKAXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.woodpickaxe.name").replace("&", "§"), Material.WOOD_PICKAXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.STONE_PICKAXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.stonepickaxe.name").replace("&", "§"), Material.STONE_PICKAXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.IRON_PICKAXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.ironpickaxe.name").replace("&", "§"), Material.IRON_PICKAXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.GOLD_PICKAXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.goldpickaxe.name").replace("&", "§"), Material.GOLD_PICKAXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.DIAMOND_PICKAXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.diamondpickaxe.name").replace("&", "§"), Material.DIAMOND_PICKAXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.WOOD_AXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.woodaxe.name").replace("&", "§"), Material.WOOD_AXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.STONE_AXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.stoneaxe.name").replace("&", "§"), Material.STONE_AXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.IRON_AXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.ironaxe.name").replace("&", "§"), Material.IRON_AXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.GOLD_AXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.goldaxe.name").replace("&", "§"), Material.GOLD_AXE, consum);
		}
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == Material.DIAMOND_AXE)){
			onbattery(e, p, plugin.getConfig().getString("tool.diamondaxe.name").replace("&", "§"), Material.DIAMOND_AXE, consum);
		}
	}
}
	}


	/**
	 * Cancels the break when no battery holds at least cons. Otherwise it charges the first battery
	 * that does and handles staged furnaces.
	 */
	public void onbattery(BlockBreakEvent e, Player p, String name, Material type, Integer cons) {
		// Repeats the type and exact-name test for the tool passed in by onbreak; when it fails,
		// the method returns without charging or cancelling.
		if((p.getItemInHand() != null) && (p.getItemInHand().getType() == type) && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(name)){

		// The inventory contents are copied into a list so its combined text can be searched for
		// any of the five battery names in one pass. This is a substring test; the exact per-item
		// name check happens in the loop below.
		ArrayList<ItemStack> isu = new ArrayList<ItemStack>();
		for(ItemStack isa: p.getInventory().getContents())
			isu.add(isa);
		if((isu.toString().contains(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")))
				|| (isu.toString().contains(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")))
				|| (isu.toString().contains(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")))
				|| (isu.toString().contains(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")))
				|| (isu.toString().contains(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")))){
			// The copied list is no longer needed once presence is known; the loop below reads the
			// live inventory instead.
			isu.clear();

			// The first matching battery that holds cons pays for the break and ends the scan.
			// Batteries short of cons are passed over.
			for(ItemStack is: p.getInventory().getContents()){
				// A battery must have lore and a display name exactly equal to one of the five
				// configured stage names; other items are skipped.
				if(is != null && is.hasItemMeta() && is.getItemMeta().hasLore() && (is.getItemMeta().hasDisplayName() && (is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§"))))){
					List<String> lor = is.getItemMeta().getLore();
					String lore1 = lor.get(1).replace("§7§lEnergy: §e§l", "");
					String[] parts = lore1.split("§7§l/");
					int use = Integer.parseInt(parts[0]);
					String split2 = parts[1].replace("§2§l", "");
					int max = Integer.parseInt(split2);
					// With use 80 and a cost of 30 the result is 50, so this battery pays; with
					// use 20 it would be -10, and the scan moves on to the next battery.
					if((use-cons) < 0){
						continue;
					}
					use = use - cons;
					List<String> itemlore = is.getItemMeta().getLore();
					// The line is rebuilt in exactly the format parsed above, so the next break
					// can read it again; max is written back unchanged.
					itemlore.set(1, "§7§lEnergy: §e§l" + use + "§7§l/" + "§2§l" + max);
					ItemMeta isem = is.getItemMeta();
					isem.setLore(itemlore);
					// The edited meta only takes effect on the stack once it is set back on it,
					// and updateInventory then sends the new lore to the client.
					is.setItemMeta(isem);
					p.updateInventory();
					// Furnace handling runs only after a battery has paid, so a refused break
					// never drops a furnace item.
					if(e.getBlock().getType().equals(Material.FURNACE) || e.getBlock().getType().equals(Material.BURNING_FURNACE)){
						Furnace f = (Furnace) e.getBlock().getState();
						// Only furnaces whose inventory name equals one of the five configured
						// stage names get the special drop; ordinary furnaces break as usual.
						if(f.getInventory().getName() != null && (f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage1.name").replace("&", "§")) || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage2.name").replace("&", "§")) || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage3.name").replace("&", "§")) || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage4.name").replace("&", "§")) || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage5.name").replace("&", "§")))){
							// The dropped item is a furnace stack with an enchantment, the
							// unbreakable flag, and hidden flags, named with the broken furnace's
							// inventory title.
							ItemStack isf = new ItemStack(Material.FURNACE);
							isf.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 6);
							ItemMeta im = isf.getItemMeta();
							im.spigot().setUnbreakable(true);
							im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
							im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
							im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
							im.setDisplayName(f.getInventory().getTitle());

							//Lore of furnace
							List<String> lore = new ArrayList<String>();
							// speed stays null if the title matches no stage name, and string
							// concatenation then writes "null" into the lore.
							String speed = null;
							if(f.getInventory().getTitle().equals(plugin.getConfig().get("furnace.stage1.name").toString().replace("&", "§")))speed = plugin.getConfig().getString("furnace.stage1.burningprocess");
							if(f.getInventory().getTitle().equals(plugin.getConfig().get("furnace.stage2.name").toString().replace("&", "§")))speed = plugin.getConfig().getString("furnace.stage2.burningprocess");
							if(f.getInventory().getTitle().equals(plugin.getConfig().get("furnace.stage3.name").toString().replace("&", "§")))speed = plugin.getConfig().getString("furnace.stage3.burningprocess");
							if(f.getInventory().getTitle().equals(plugin.getConfig().get("furnace.stage4.name").toString().replace("&", "§")))speed = plugin.getConfig().getString("furnace.stage4.burningprocess");
							if(f.getInventory().getTitle().equals(plugin.getConfig().get("furnace.stage5.name").toString().replace("&", "§")))speed = plugin.getConfig().getString("furnace.stage5.burningprocess");
							lore.add("§7§lSpeed: §b§l" + speed + "§a↯§7§l/§e§lBrennvorgang");     
							im.setLore(lore);		
							isf.setItemMeta(im);
							// Air left in its place stops the server's own furnace drop.
							e.getBlock().setType(Material.AIR);
							// The world is looked up by the furnace's world name, and the item
							// drops at the furnace's own location.
							Bukkit.getWorld(f.getWorld().getName()).dropItem(f.getLocation(), isf);
						}
					}
					// Returning here ends the scan after the first paying battery, so at most one
					// battery is charged per break.
					return;
				}
			}
			// No battery holds enough energy, so the break is refused.
			e.setCancelled(true);



		}else{
			// No battery name appears anywhere in the inventory text, so the break is refused
			// without scanning.
			e.setCancelled(true);
			return;
		}
	}
	}
}
