/*
 * Callback that InventoryManager runs after it cancels a click on a slot it holds a handler for,
 * given the raw slot and the click details.
 */
package org.lorlevio.spaciouslib.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface ClickableItemHandler
{
	void run(Player player, ItemStack item, ClickType clickType, int slot, InventoryAction action, Inventory inventory);
}
