// Stand-in for the Bukkit API (1.13): only what the plug-in, its library and the server stand-in call.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

import com.google.common.collect.Multimap;

public interface ItemMeta extends Cloneable
{
	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);

	Map<Enchantment, Integer> getEnchants();

	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

	void addItemFlags(ItemFlag... flags);

	Set<ItemFlag> getItemFlags();

	boolean isUnbreakable();

	void setUnbreakable(boolean unbreakable);

	boolean hasAttributeModifiers();

	/** The attribute modifiers, or null when there are none. */
	Multimap<Attribute, AttributeModifier> getAttributeModifiers();

	boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier);

	ItemMeta clone();
}
