// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView
{
	public abstract Inventory getTopInventory();

	public abstract HumanEntity getPlayer();
}
