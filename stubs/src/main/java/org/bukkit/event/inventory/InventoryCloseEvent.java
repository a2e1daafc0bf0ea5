// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends Event
{
	private final InventoryView view;

	public InventoryCloseEvent(InventoryView view)
	{
		this.view = view;
	}

	public Inventory getInventory()
	{
		return view.getTopInventory();
	}

	public HumanEntity getPlayer()
	{
		return view.getPlayer();
	}
}
