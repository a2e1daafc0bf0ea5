// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the open window's top inventory; raw slot and slot are the same there. */
public class InventoryClickEvent extends Event
{
	private final InventoryView view;
	private final int rawSlot;
	private final ClickType click;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, InventoryAction action)
	{
		this.view = view;
		this.rawSlot = rawSlot;
		this.click = click;
		this.action = action;
	}

	public Inventory getInventory()
	{
		return view.getTopInventory();
	}

	public HumanEntity getWhoClicked()
	{
		return view.getPlayer();
	}

	public int getRawSlot()
	{
		return rawSlot;
	}

	public int getSlot()
	{
		return rawSlot;
	}

	public ItemStack getCurrentItem()
	{
		return view.getTopInventory().getItem(rawSlot);
	}

	public ClickType getClick()
	{
		return click;
	}

	public InventoryAction getAction()
	{
		return action;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
