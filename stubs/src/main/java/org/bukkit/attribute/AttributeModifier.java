// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.attribute;

import java.util.UUID;

import org.bukkit.inventory.EquipmentSlot;

public class AttributeModifier
{
	public enum Operation
	{
		ADD_NUMBER
	}

	private final UUID uuid;
	private final String name;
	private final double amount;
	private final Operation operation;
	private final EquipmentSlot slot;

	public AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot)
	{
		this.uuid = uuid;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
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
