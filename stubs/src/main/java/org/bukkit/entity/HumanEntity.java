// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity
{
	/** Closes the open window first, if any, then opens inventory. */
	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}
