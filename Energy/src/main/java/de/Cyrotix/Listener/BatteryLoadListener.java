/*
 * Charges battery items, which are flint and steel carrying a configured battery display name,
 * inside furnaces whose inventory name matches a configured furnace stage name. The burn handler
 * stops fuel for flint and steel unless both names match. The smelt handler then adds the
 * furnace's energy rate to the charge in the battery lore on each cycle until the battery is full.
 * A per-player map of furnace states is filled when a furnace block is right-clicked and cleared
 * when a furnace inventory closes; the click handler reads it to shorten burn time when items are
 * taken out. Automated moves of batteries between inventories are blocked.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Energy.Energy;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BatteryLoadListener implements Listener {
    Energy plugin;
    public BatteryLoadListener(Energy plugin){
        this.plugin = plugin;
    }
    /**
     * Holds a block state snapshot of the furnace each player last right-clicked. Entries are put
     * by onclickblock, read by oninvklick and removed by oncloseinvo, so an entry lives from a
     * right-click on a furnace until a furnace inventory closes.
     */
    public HashMap<Player, Furnace> furnaces = new HashMap<>();
    @EventHandler
    public void onsmelt(FurnaceSmeltEvent e){
        Furnace f = (Furnace) e.getFurnace().getState();
        // Runs for every smelt event, before any of the battery checks below.
        f.setCookTime((short) 2);
        int burnenergy = 0;


        // Config names have & turned into the § formatting character, so they must equal the
        // colored names exactly. Both the furnace inventory name and the battery display name must
        // match one of the five stages.
        if(f.getInventory().getName() != null && (f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage1.name").replace("&", "§"))  || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage2.name").replace("&", "§")) ||  f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage3.name").replace("&", "§"))  || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage4.name").replace("&", "§")) || f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage5.name").replace("&", "§")) )  && e.getSource().getType() == Material.FLINT_AND_STEEL && e.getSource().hasItemMeta() && e.getSource().getItemMeta().hasDisplayName() && (e.getSource().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || e.getSource().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || e.getSource().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || e.getSource().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || e.getSource().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")))) {
                List<String> lor = e.getSource().getItemMeta().getLore();
            // Lore index 1 holds the charge as colored text. For "§7§lEnergy: §e§l40§7§l/§2§l100",
            // removing the prefix and splitting on "§7§l/" gives use 40 and max 100. Lore in
            // another layout makes the index lookup or parseInt throw.
            String lore1 = lor.get(1).replace("§7§lEnergy: §e§l", "");
            String[] parts = lore1.split("§7§l/");
            int use = Integer.parseInt(parts[0]);
            String split2 = parts[1].replace("§2§l", "");
            int max = Integer.parseInt(split2);

                // Every branch reads the same furnacespeed entry, keyed by the furnace name.
                // Because the outer check already matched one stage name, one branch sets
                // burnenergy, the charge added per cycle.
                if (f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage1.name").replace("&", "§"))) {
                    burnenergy = plugin.furnacespeed.get(f.getInventory().getName());
                }
                if(f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage2.name").replace("&", "§"))){
                    burnenergy = plugin.furnacespeed.get(f.getInventory().getName());
                }
                if(f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage3.name").replace("&", "§"))){
                    burnenergy = plugin.furnacespeed.get(f.getInventory().getName());
                }
                if(f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage4.name").replace("&", "§"))){
                    burnenergy = plugin.furnacespeed.get(f.getInventory().getName());
                }
                if(f.getInventory().getName().equals(plugin.getConfig().getString("furnace.stage5.name").replace("&", "§"))){
                    burnenergy = plugin.furnacespeed.get(f.getInventory().getName());
                }

            // For the full case, take max 100 and burnenergy 25: use 80 is above 75, so the charge
            // is capped at 100 and the battery is set as the smelt result, which ends its
            // charging.
            if(use > max-burnenergy){
                use = max;
                List<String> itemlore = e.getSource().getItemMeta().getLore();
                itemlore.set(1,"§7§lEnergy: §e§l" + use + "§7§l/" + "§2§l" + max);
                ItemStack ise = e.getSource();
                ItemMeta isem = ise.getItemMeta();
                isem.setLore(itemlore);
                ise.setItemMeta(isem);
                e.setResult(ise);
            }if(use <= max-burnenergy){
                use = use + burnenergy;
                List<String> itemlore = e.getSource().getItemMeta().getLore();
                itemlore.set(1,"§7§lEnergy: §e§l" + use + "§7§l/" + "§2§l" + max);
                ItemStack ise = e.getSource();
                ItemMeta isem = ise.getItemMeta();
                isem.setLore(itemlore);
                ise.setItemMeta(isem);
                e.setCancelled(true);
            }

        }
    }
    /**
     * Cancels fuel burning for flint and steel in the input slot unless the furnace title is a
     * stage furnace name and the item carries a battery name. A charging smelt therefore only
     * starts in a stage furnace.
     */
    @EventHandler
    public void onfurnacburn(FurnaceBurnEvent e){
        Furnace f = (Furnace) e.getBlock().getState();
        ItemStack is = f.getInventory().getSmelting();
        if(is.getType() == Material.FLINT_AND_STEEL){
            // A furnace with no title cannot match a stage name, so burning is refused at once.
            if(f.getInventory().getTitle() == null){
                e.setCancelled(true);
                return;
            }
            if(!(f.getInventory().getTitle().equals(plugin.getConfig().getString("furnace.stage1.name").replace("&", "§")) || f.getInventory().getTitle().equals(plugin.getConfig().getString("furnace.stage2.name").replace("&", "§"))|| f.getInventory().getTitle().equals(plugin.getConfig().getString("furnace.stage3.name").replace("&", "§")) || f.getInventory().getTitle().equals(plugin.getConfig().getString("furnace.stage4.name").replace("&", "§")) || f.getInventory().getTitle().equals(plugin.getConfig().getString("furnace.stage5.name").replace("&", "§")))){
                e.setCancelled(true);
            }else if(!is.hasItemMeta()){
                e.setCancelled(true);
            }else if(!is.getItemMeta().hasDisplayName()){
                e.setCancelled(true);
            }else if(!(is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")))){
                e.setCancelled(true);
            }
        }
    }
    /**
     * This handler does two separate things. Any shift-click resends the player's inventory after
     * a delay, and taking items out of a furnace cuts that furnace's burn time.
     */
    @EventHandler
    public void oninvklick(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        if(e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY){
            // After a delay of 2 ticks, the client view is resynced with the server's result of
            // the shift-click.
            Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
            {
                @Override
                public void run()
                {
                    p.updateInventory();
                }
            }, 2l);
        }
        // A shift-move or pickup from a furnace inventory drops the remaining burn time to 1 tick
        // on the furnace recorded for this player, so its fuel runs out almost at once. This
        // depends on the entry that onclickblock put in the map.
        if(e.getCurrentItem() != null && e.getClickedInventory().getType() == InventoryType.FURNACE) {
            if(e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY || e.getAction() == InventoryAction.PICKUP_ALL || e.getAction() == InventoryAction.PICKUP_HALF || e.getAction() == InventoryAction.PICKUP_ONE || e.getAction() == InventoryAction.PICKUP_SOME) {
                Furnace f = furnaces.get(p);
                if(f.getBurnTime() > 1){
                    f.setBurnTime((short) 1);
                }

            }
        }
    }
    /**
     * Stores the state of a right-clicked furnace, lit or unlit, under the player for the click
     * handler.
     */
    @EventHandler
    public void onclickblock(PlayerInteractEvent e){
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
            if(e.getClickedBlock().getType() == Material.FURNACE || e.getClickedBlock().getType() == Material.BURNING_FURNACE) {
                Furnace f = (Furnace) e.getClickedBlock().getState();
                furnaces.put(e.getPlayer(), f);
            }
        }
    }
    @EventHandler
    public void oncloseinvo(InventoryCloseEvent e){
        Player p = (Player) e.getPlayer();
        // Closing any furnace inventory removes the player's entry, so the map does not keep a
        // furnace after the player leaves it.
        if(e.getInventory().getType() == InventoryType.FURNACE){
            furnaces.remove(p);
        }
    }
    /**
     * Cancels automated moves between inventories, such as those made by hoppers, for any item
     * named as a battery. Batteries are therefore not carried into or out of furnaces that way.
     */
    @EventHandler
    public void onmoveinv(InventoryMoveItemEvent e){
        if(e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasDisplayName()){
            ItemStack is = e.getItem();
            if(is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || is.getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§"))){
                e.setCancelled(true);
            }
        }
    }

}
