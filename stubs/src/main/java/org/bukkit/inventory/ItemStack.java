// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.server.Metas;

public class ItemStack implements Cloneable
{
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public short getDurability()
	{
		return durability;
	}

	public void setDurability(short durability)
	{
		this.durability = durability;
	}

	public boolean hasItemMeta()
	{
		return meta != null;
	}

	/** A copy of this item's meta, or a new meta of the kind its material takes; null for air. */
	public ItemMeta getItemMeta()
	{
		return meta != null ? meta.clone() : Metas.of(type);
	}

	/** Keeps a copy of meta, so later changes to the given meta do not reach this item. */
	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta == null ? null : meta.clone();
		// Unlike Bukkit, never refuses a meta that does not fit the material.
		return true;
	}

	@Override
	public ItemStack clone()
	{
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta == null ? null : meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
