// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory
{
	int getSize();

	String getTitle();

	InventoryType getType();

	/** The item in slot index, or null when that slot is empty. */
	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
