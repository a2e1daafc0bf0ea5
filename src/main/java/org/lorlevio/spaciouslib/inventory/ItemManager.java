/*
 * Wraps one ItemStack. The first constructor makes a new stack with a coloured display name, and
 * the second wraps a stack the caller passes in. Each add method reads the item meta, edits it and
 * writes it back with setItemMeta, because Bukkit's getItemMeta returns a copy; it then returns
 * this so calls can be chained. The getters read the stack or its meta, and getAttributeModifiers
 * turns Bukkit's modifiers into this library's types through the SLOTS table.
 */
package org.lorlevio.spaciouslib.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.lorlevio.spaciouslib.attribute.Attribute;
import org.lorlevio.spaciouslib.attribute.AttributeModifier;
import org.lorlevio.spaciouslib.utils.Group;

/** Builds a display item, '&' colour codes shown as Minecraft's, or reads an item back. */
public class ItemManager
{
	private final ItemStack item;

	public ItemManager(String name, Material material, int amount)
	{
		// The amount is passed on unchecked; the name is set on the meta right after the stack is
		// made.
		item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		item.setItemMeta(meta);
	}

	/** Works on item itself. */
	public ItemManager(ItemStack item)
	{
		// Keeps the same object rather than a copy, so the add methods change the caller's stack.
		this.item = item;
	}

	public ItemManager addLore(String line)
	{
		ItemMeta meta = item.getItemMeta();
		// With no lore yet, a new list is started, so the first call gives one line. Later calls
		// add their line after the existing ones.
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
		lore.add(ChatColor.translateAlternateColorCodes('&', line));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return this;
	}

	public ItemManager addEnchant(Enchantment enchantment, int level)
	{
		ItemMeta meta = item.getItemMeta();
		// true lifts the enchantment's normal level cap, so a level such as 10 is kept as given.
		meta.addEnchant(enchantment, level, true);
		item.setItemMeta(meta);
		return this;
	}

	public ItemManager addFlag(ItemFlag flag)
	{
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(flag);
		item.setItemMeta(meta);
		return this;
	}

	public ItemStack getItem()
	{
		return item;
	}

	public Material getType()
	{
		return item.getType();
	}

	public short getDurability()
	{
		return item.getDurability();
	}

	public int getAmount()
	{
		return item.getAmount();
	}

	/** The display name, or null when the item has none. */
	public String getName()
	{
		ItemMeta meta = item.getItemMeta();
		return meta.hasDisplayName() ? meta.getDisplayName() : null;
	}

	/** The lore lines, or null when the item has none. */
	public List<String> getLores()
	{
		return item.getItemMeta().getLore();
	}

	public Set<ItemFlag> getFlags()
	{
		return item.getItemMeta().getItemFlags();
	}

	public Map<Enchantment, Integer> getEnchants()
	{
		return item.getItemMeta().getEnchants();
	}

	public boolean isUnbreakable()
	{
		return item.getItemMeta().isUnbreakable();
	}

	/** Each modifier of the item's meta, with the slot it works in and the attribute it changes. */
	public Map<AttributeModifier, Group<EquipSlot, Attribute.Type>> getAttributeModifiers()
	{
		// LinkedHashMap keeps the order in which the meta lists its modifiers. Each key is a new
		// object, so two modifiers with the same amount never overwrite each other.
		Map<AttributeModifier, Group<EquipSlot, Attribute.Type>> out = new LinkedHashMap<>();
		ItemMeta meta = item.getItemMeta();
		// An item without modifiers gives an empty map, not null.
		if(!meta.hasAttributeModifiers())
			return out;
		// Bukkit returns a multimap, so one attribute with several modifiers gives one entry per
		// modifier.
		for(Map.Entry<org.bukkit.attribute.Attribute, org.bukkit.attribute.AttributeModifier> e : meta.getAttributeModifiers().entries())
			out.put(new AttributeModifier(e.getValue().getAmount()),
					new Group<>(SLOTS.get(e.getValue().getSlot()), Attribute.Type.valueOf(e.getKey().name())));
		return out;
	}

	/**
	 * Declared below the methods, but filled by the static block when the class loads, before any
	 * instance can use it.
	 */
	private static final Map<EquipmentSlot, EquipSlot> SLOTS = new HashMap<>();

	static
	{
		SLOTS.put(EquipmentSlot.HAND, EquipSlot.MAINHAND);
		SLOTS.put(EquipmentSlot.OFF_HAND, EquipSlot.OFFHAND);
		SLOTS.put(EquipmentSlot.HEAD, EquipSlot.HEAD);
		SLOTS.put(EquipmentSlot.CHEST, EquipSlot.CHEST);
		SLOTS.put(EquipmentSlot.LEGS, EquipSlot.LEGS);
		SLOTS.put(EquipmentSlot.FEET, EquipSlot.FEET);
	}
}
