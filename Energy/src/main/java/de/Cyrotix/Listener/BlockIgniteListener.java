/*
 * Stops players from lighting fire with a battery. Flint and steel whose display name equals one
 * of the five configured battery names, after & is turned into §, cannot ignite a block.
 */
package de.Cyrotix.Listener;

import de.Cyrotix.Energy.Energy;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;

public class BlockIgniteListener implements Listener {
    Energy plugin;
    public BlockIgniteListener(Energy plugin){
        this.plugin = plugin;
    }
    /**
     * Highest priority runs after handlers of lower priority, so the cancel set here is not undone
     * by them.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onignite(BlockIgniteEvent e){
        Player p = e.getPlayer();
        // Plain flint and steel and other ignite causes are not affected.
        // A dispenser's flint and steel ignites with no player, so only a player's hand is checked.
        if(e.getCause() == BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL && p != null){
            // The held item needs meta and a non-null display name before the comparison, since an
            // unnamed flint and steel cannot match any battery name.
            if(p.getItemInHand().hasItemMeta()){
                if(p.getItemInHand().getItemMeta().getDisplayName() != null){
                    if(p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage1.name").replace("&", "§")) || p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage2.name").replace("&", "§")) || p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage3.name").replace("&", "§")) || p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage4.name").replace("&", "§")) || p.getItemInHand().getItemMeta().getDisplayName().equals(plugin.getConfig().getString("battery.stage5.name").replace("&", "§")) ){
                        e.setCancelled(true);
                    }
                }
            }
        }
    }
}
