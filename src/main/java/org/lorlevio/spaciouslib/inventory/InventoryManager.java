/*
 * Wraps one chest window together with a map from slot to handler. Callers fill slots with set or
 * fill, then open shows the window to a player and registers this object as a listener if it is
 * not already registered. onClick sends a click in this window to the handler stored for its raw
 * slot. Any close of this window unregisters the listener and clears the flag, so the next open
 * registers it again.
 */
package org.lorlevio.spaciouslib.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A chest window whose slots run handlers: a click on a slot with a handler is cancelled and runs it;
 * a click on a slot without one is left to the game.
 */
public class InventoryManager implements Listener
{
	private final Inventory inventory;
	/**
	 * Keyed by raw slot. A null handler stored through set reads back as no handler, so clicks on
	 * that slot are left to the game.
	 */
	private final Map<Integer, ClickableItemHandler> handlers = new HashMap<>();
	/**
	 * True while this object is registered. open checks it to avoid a second registration, and
	 * onClose clears it.
	 */
	private boolean listening;

	public InventoryManager(String title, int size)
	{
		// '&' codes in the title become section-sign codes, so "&c&lMENU" gives the title
		// "§c§lMENU".
		inventory = Bukkit.createInventory(null, size, ChatColor.translateAlternateColorCodes('&', title));
	}

	public void fill(ItemStack item, ClickableItemHandler handler)
	{
		// Runs over every slot and replaces any item and handler that set placed earlier.
		for(int i = 0; i < inventory.getSize(); i++)
			set(i, item, handler);
	}

	public void set(int slot, ItemStack item, ClickableItemHandler handler)
	{
		inventory.setItem(slot, item);
		handlers.put(slot, handler);
	}

	public void open(Player player)
	{
		if(!listening)
		{
			// getProvidingPlugin finds the plug-in whose class loader loaded this class, so
			// callers do not have to pass one in.
			Bukkit.getPluginManager().registerEvents(this, JavaPlugin.getProvidingPlugin(InventoryManager.class));
			listening = true;
		}
		player.openInventory(inventory);
	}

	@EventHandler
	public void onClick(InventoryClickEvent event)
	{
		ClickableItemHandler handler = handlers.get(event.getRawSlot());
		// The identity check drops clicks in any other window, even when the raw slot number has a
		// handler. Raw slots past the chest's size belong to the player's own inventory and have
		// no entry.
		if(event.getInventory() != inventory || handler == null)
			return;
		// The click is cancelled before the handler runs, so the item stays in its slot even if
		// the handler opens another window.
		event.setCancelled(true);
		handler.run((Player) event.getWhoClicked(), event.getCurrentItem(), event.getClick(), event.getRawSlot(),
				event.getAction(), inventory);
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event)
	{
		if(event.getInventory() != inventory)
			return;
		// Removes both of this object's event handlers at once.
		HandlerList.unregisterAll(this);
		listening = false;
	}
}
