/*
 * Opens a one-row chest menu when a sneaking player with the use permission right-clicks a mob
 * spawner, then records that spawner against the player through the plugin's spawner field.
 * oninteract filters the click, oninv builds the menu, and onitem builds each of its nine icons,
 * all reading the plugin's config at every call rather than caching values. Config sections slot1
 * to slot9 fill inventory indices 0 to 8. Each icon's lore status depends on the player's slot
 * permission and on whether the clicked spawner already spawns that section's creature type.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Spawner.Spawner;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only the plugin reference, and each qualifying click rebuilds the menu from the loaded
 * config, so changes to that config show up at the next open without any state kept in this class.
 */
public class InteractListener implements Listener {

	/**
	 * Plugin instance that supplies the config read by oninv and onitem and the spawner store
	 * written by oninteract; it is package-private and set once by the constructor.
	 */
	Spawner plugin;

	/**
	 * The plugin is not checked for null here; a null plugin fails only at the first qualifying
	 * click, when oninv first reads the config.
	 */
	public InteractListener(Spawner plugin) {
		this.plugin = plugin;
	}

	/**
	 * HIGHEST runs after the lower priorities and before MONITOR, so this handler sees changes
	 * that earlier handlers made. ignoreCancelled keeps its default of false, so the handler also
	 * runs for events that other plugins cancelled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void oninteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Left clicks, clicks on air and physical actions fall through with no effect; only a
		// right click on a block goes further.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Sneaking is required, so a plain right click on a spawner keeps its normal behaviour
			// and opens no menu.
			if (p.isSneaking()) {
				// Either the epicspawner.use permission or operator status is enough. The per-slot
				// permissions are checked later in oninv and only change the lore, not whether the
				// menu opens.
				if (p.hasPermission("epicspawner.use") || p.isOp()) {
					// getClickedBlock is non-null for RIGHT_CLICK_BLOCK, so its type can be read
					// directly.
					if (e.getClickedBlock().getType() == Material.MOB_SPAWNER) {
						// The cast holds because the block was just checked to be MOB_SPAWNER,
						// whose state is a CreatureSpawner. getState returns a snapshot of the
						// spawner as it was at click time.
						CreatureSpawner cs = (CreatureSpawner) e.getClickedBlock().getState();
						// Nine slots give one row, which is exactly enough for the indices 0 to 8
						// that oninv fills from the slot1 to slot9 sections.
						oninv(p, 9, cs);
						// The spawner is stored under the player only after oninv has returned
						// with the menu open; if oninv throws, nothing is stored.
						plugin.spawner.put(p, cs);
					}
				}
			}
		}

	}

	/**
	 * Builds one menu icon from values that oninv has already pulled from the config. The glow
	 * added below depends only on whether a lore line equals the configured active text, so
	 * callers choose the glow through the status they pass.
	 */
	public ItemStack onitem(Material mat, int amount, short subid, String name, String mob, EntityType type,
			String status) {
		// subid becomes the stack's damage or data value through the three-argument ItemStack
		// constructor.
		ItemStack is = new ItemStack(mat, amount, subid);
		ItemMeta im = is.getItemMeta();
		// The name is used as given; oninv builds it with "" + value, so a missing name key shows
		// the literal text null.
		im.setDisplayName(name);
		List<String> customLore = new ArrayList<String>();
		// Lore line one joins the translated type prefix directly to mob with no separator, so the
		// prefix "Type: " and mob "Pig" give "Type: Pig". A missing prefix key yields "nullPig",
		// because Object-plus-String concatenation prints null.
		customLore.add(plugin.getConfig().get("Config.translation.typtranslation") + mob);
		// Line two is the status text, which oninv passes as the active, the inactive or the
		// no-permission translation.
		customLore.add(status);
		im.setLore(customLore);
		// contains compares with equals, so the glow applies when either lore line equals the
		// config's active value. oninv passes that value as "" + value, so the status matches only
		// while the key holds a String. If the key is missing, get returns null, no line equals
		// null, and no glow is added.
		if (customLore.contains(plugin.getConfig().get("Config.translation.aktiv"))) {
			// The enchantment makes the item render with a glow, and HIDE_ENCHANTS keeps the
			// enchantment out of the tooltip. The true flag allows the level regardless of the
			// usual limit.
			im.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
			im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		// getItemMeta hands out a copy, so the name, lore and enchantment reach the stack only
		// when the meta is set back here.
		is.setItemMeta(im);

		return is;
	}

	/**
	 * Fills one row with nine icons, one per config section slotN at index N minus 1, then opens
	 * it for p. For each section the status is chosen in order: without epicspawner.slotN and not
	 * op, it is noperms; with the permission, it is aktiv if the spawner's current type name
	 * equals the section's creaturetyp, otherwise deaktiviert. Example: for a pig spawner, slot3
	 * set to PIG with permission epicspawner.slot3 gives a glowing active icon at index 2, while
	 * slot4 set to COW gives the inactive text at index 3.
	 */
	public void oninv(Player p, int slotsize, CreatureSpawner spawner) {
		// The title is the config's inventoryname turned into a String, so a missing key gives the
		// title null. p is the holder. slotsize must be a multiple of 9 for a chest inventory and
		// at least 9, since indices up to 8 are set below.
		Inventory spawnerinv = Bukkit.createInventory(p, slotsize, "" + plugin.getConfig().get("Config.translation.inventoryname"));

		// Section slot1 fills inventory index 0. Each of the nine blocks below repeats this
		// three-way choice with its own permission, section and index.
		if (p.hasPermission("epicspawner.slot1") || p.isOp()) {
			// The name must match an EntityType constant exactly, case included ("PIG", not "pig").
			// Any other name shows the inactive text, and the try below reports it.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp"))) {
				// type stays null when the configured name is not a valid EntityType; it is passed
				// to onitem either way, and the icon is still built.
				EntityType type = null;

				// valueOf throws IllegalArgumentException for an unknown name, including the text
				// null from a missing key. The catch turns that into a chat message instead of
				// stopping the menu, so one open can send a player up to nine such messages.
				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				// The item values come straight from the section's item keys. mat is looked up by
				// Material name. amount must be stored as a whole number, because it is cast to
				// Integer and unboxed. subid is parsed from its text with Short.valueOf, so it
				// must lie between -32768 and 32767. The active translation is passed as the
				// status, which makes onitem add the glow.
				spawnerinv.setItem(0, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot1.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot1.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot1.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				// The permission is held but the spawner spawns some other type, so this icon gets
				// the inactive text; the type lookup still runs and can still send the error
				// message.
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				// Same config reads as the active branch, with only the status key changed to
				// deaktiviert. If that text were configured equal to the aktiv text, onitem would
				// still add the glow, since it compares text rather than knowing the branch.
				spawnerinv.setItem(0, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot1.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot1.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot1.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			// No slot permission and not op: the comparison with the spawner type is skipped, so
			// the icon shows the noperms text whatever the spawner spawns.
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			// Built from the same item keys as the permitted branches, so players without the
			// permission still see the icon. The noperms text gets the glow only if it equals the
			// active text.
			spawnerinv.setItem(0, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot1.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot1.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot1.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot1.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot1.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 2: permission epicspawner.slot2, section slot2, inventory index 1, with the same
		// three-way choice as slot 1.
		if (p.hasPermission("epicspawner.slot2") || p.isOp()) {
			// getSpawnedType is read from the snapshot taken when the block was clicked, so the
			// result reflects the spawner at that moment.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				// The nine setItem calls write distinct indices 0 to 8, so no icon overwrites
				// another and the row is full when it opens.
				spawnerinv.setItem(1, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot2.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot2.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot2.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(1, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot2.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot2.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot2.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(1, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot2.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot2.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot2.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot2.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot2.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 3: permission epicspawner.slot3, section slot3, inventory index 2.
		if (p.hasPermission("epicspawner.slot3") || p.isOp()) {
			// If two sections name the same creature type, both show as active for a spawner of
			// that type; nothing here keeps the types distinct.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(2, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot3.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot3.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot3.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(2, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot3.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot3.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot3.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(2, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot3.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot3.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot3.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot3.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot3.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 4: permission epicspawner.slot4, section slot4, inventory index 3.
		if (p.hasPermission("epicspawner.slot4") || p.isOp()) {
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(3, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot4.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot4.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot4.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(3, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot4.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot4.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot4.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(3, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot4.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot4.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot4.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot4.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot4.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 5: permission epicspawner.slot5, section slot5, inventory index 4.
		if (p.hasPermission("epicspawner.slot5") || p.isOp()) {
			// An exception from the item reads in any block, such as a non-numeric subid or a
			// missing amount, leaves oninv before openInventory, so no menu appears and oninteract
			// does not store the spawner.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(4, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot5.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot5.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot5.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(4, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot5.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot5.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot5.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(4, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot5.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot5.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot5.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot5.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot5.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 6: permission epicspawner.slot6, section slot6, inventory index 5.
		if (p.hasPermission("epicspawner.slot6") || p.isOp()) {
			// Operators pass every slot check through isOp, so for them each icon is either active
			// or inactive, never the no-permission text.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(5, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot6.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot6.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot6.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(5, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot6.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot6.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot6.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(5, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot6.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot6.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot6.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot6.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot6.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 7: permission epicspawner.slot7, section slot7, inventory index 6.
		if (p.hasPermission("epicspawner.slot7") || p.isOp()) {
			// Every open creates a fresh inventory, so repeated sneak-clicks on the same spawner
			// never reuse icons from an earlier menu.
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(6, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot7.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot7.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot7.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(6, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot7.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot7.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot7.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(6, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot7.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot7.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot7.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot7.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot7.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 8: permission epicspawner.slot8, section slot8, inventory index 7.
		if (p.hasPermission("epicspawner.slot8") || p.isOp()) {
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(7, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot8.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot8.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot8.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(7, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot8.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot8.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot8.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(7, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot8.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot8.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot8.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot8.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot8.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}

		// Slot 9: permission epicspawner.slot9, section slot9, inventory index 8, the last index a
		// nine-slot inventory has.
		if (p.hasPermission("epicspawner.slot9") || p.isOp()) {
			if (spawner.getSpawnedType().name().equals("" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp"))) {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(8, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot9.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot9.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot9.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.aktiv")));
			} else {
				EntityType type = null;

				try {
					type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp"));
				} catch (Exception e) {
					p.sendMessage("Error wrong Entitytype");
				}
				spawnerinv.setItem(8, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot9.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot9.item.amount"),
						Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.item.subid")), ""
								+ plugin.getConfig().get("Config.inventory.slot9.item.name"),
						"" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation"), type,
						"" + plugin.getConfig().get("Config.translation.deaktiviert")));
			}

		} else {
			EntityType type = null;

			try {
				type = EntityType.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.creaturetyp"));
			} catch (Exception e) {
				p.sendMessage("Error wrong Entitytype");
			}
			spawnerinv.setItem(8, onitem(Material.getMaterial("" + plugin.getConfig().get("Config.inventory.slot9.item.mat")), (Integer) plugin.getConfig().get("Config.inventory.slot9.item.amount"),
					Short.valueOf("" + plugin.getConfig().get("Config.inventory.slot9.item.subid")),
					"" + plugin.getConfig().get("Config.inventory.slot9.item.name"),
					"" + plugin.getConfig().get("Config.inventory.slot9.slotinfo.typtranslation"), type,
					"" + plugin.getConfig().get("Config.translation.noperms")));
		}


		// The menu opens only after all nine indices are set; oninteract stores the spawner after
		// this call returns.
		p.openInventory(spawnerinv);
	}

}
