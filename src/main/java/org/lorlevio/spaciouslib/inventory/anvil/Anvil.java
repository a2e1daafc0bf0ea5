/*
 * Shows a new anvil window to one player, registers itself as a listener when opened and
 * unregisters when that window closes. Every click in the window is cancelled. A click on the
 * output slot that holds an item with meta passes the item's display name to the handler, or an
 * empty string if it has none. Items can be placed in the input slots with setItem before open.
 */
package org.lorlevio.spaciouslib.inventory.anvil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An anvil that asks for a line of text: taking the result hands its name to the handler. The anvil
 * stays open until the handler or the player closes it or opens another window.
 */
public class Anvil implements Listener
{
	private final Player player;
	private final AnvilHandler handler;
	private final Inventory inventory;

	public Anvil(Player player, AnvilHandler handler)
	{
		this.player = player;
		this.handler = handler;
		// The anvil window has its own slot layout, which AnvilSlot names.
		this.inventory = Bukkit.createInventory(null, InventoryType.ANVIL);
	}

	public Anvil setItem(AnvilSlot slot, ItemStack item)
	{
		inventory.setItem(slot.getSlot(), item);
		return this;
	}

	public void open()
	{
		// There is no flag here as in InventoryManager, so each call registers again. onClose
		// removes every registration at once.
		Bukkit.getPluginManager().registerEvents(this, JavaPlugin.getProvidingPlugin(Anvil.class));
		player.openInventory(inventory);
	}

	@EventHandler
	public void onClick(InventoryClickEvent event)
	{
		if(event.getInventory() != inventory)
			return;
		// Cancelled first, so no click can move an item into or out of any anvil slot, the inputs
		// included.
		event.setCancelled(true);
		ItemStack result = event.getCurrentItem();
		// Clicks on other slots, and on an output that is empty or has no meta, do nothing beyond
		// the cancel.
		if(event.getRawSlot() != AnvilSlot.OUTPUT.getSlot() || result == null || !result.hasItemMeta())
			return;
		ItemMeta meta = result.getItemMeta();
		String text = meta.hasDisplayName() ? meta.getDisplayName() : "";
		// The slot passed is always OUTPUT, since only that slot reaches this line.
		handler.handle((Player) event.getWhoClicked(), text, result, AnvilSlot.OUTPUT);
	}

	@EventHandler
	public void onClose(InventoryCloseEvent event)
	{
		// Closing any other window leaves this listener registered.
		if(event.getInventory() == inventory)
			HandlerList.unregisterAll(this);
	}
}
