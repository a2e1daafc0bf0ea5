/*
 * Holds only a modifier's amount, which ItemManager copies from Bukkit's modifier.
 */
package org.lorlevio.spaciouslib.attribute;

/**
 * Does not override equals, so two modifiers with the same amount stay separate map keys.
 */
public class AttributeModifier
{
	private final double amount;

	public AttributeModifier(double amount)
	{
		this.amount = amount;
	}

	public double getAmount()
	{
		return amount;
	}
}
