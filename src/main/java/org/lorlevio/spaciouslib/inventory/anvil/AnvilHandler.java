package org.lorlevio.spaciouslib.inventory.anvil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * When called from Anvil, slot is always OUTPUT.
 */
public interface AnvilHandler
{
	/** Runs when the player takes the anvil's result: text is the name typed into its box. */
	void handle(Player player, String text, ItemStack item, AnvilSlot slot);
}
