// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.attribute;

import org.bukkit.inventory.EquipmentSlot;

/** A modifier that adds amount to its attribute while the item is in slot. */
public class AttributeModifier
{
	private final double amount;
	private final EquipmentSlot slot;

	public AttributeModifier(double amount, EquipmentSlot slot)
	{
		this.amount = amount;
		this.slot = slot;
	}

	public double getAmount()
	{
		return amount;
	}

	/** The slot the modifier works in; null for any slot. */
	public EquipmentSlot getSlot()
	{
		return slot;
	}
}
